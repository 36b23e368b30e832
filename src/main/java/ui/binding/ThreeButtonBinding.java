/*
 * Inflates the three-button layout and binds each button as a nested copy-text layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrirel.ultimatequotes.R;

/** View binding. */
public final class ThreeButtonBinding {
    public final ConstraintLayout rootLayout;
    public final CopyTextBinding firstButton;
    public final CopyTextBinding secondButton;
    public final CopyTextBinding thirdButton;

    /**
     * The subtitle argument is not kept.
     */
    public ThreeButtonBinding(ConstraintLayout root,
                              CopyTextBinding firstButton,
                              CopyTextBinding secondButton,
                              CopyTextBinding thirdButton,
                              TextView subtitle) {
        this.rootLayout = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ThreeButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.three_button, parent, attachToParent);
        // Each of the first, second and third button ids must be a ConstraintLayout containing
        // copy_text_button and copy_text_text, or CopyTextBinding.bind throws.
        return new ThreeButtonBinding((ConstraintLayout) root,
                CopyTextBinding.bind(root.findViewById(R.id.first_button)),
                CopyTextBinding.bind(root.findViewById(R.id.second_button)),
                CopyTextBinding.bind(root.findViewById(R.id.third_button)),
                root.findViewById(R.id.wallpaper_subtitle));
    }
}
