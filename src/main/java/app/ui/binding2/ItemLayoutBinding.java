/*
 * Inflates the item layout and binds its root, image, label, included continue button and a
 * separate skip button. The skip button is not a constructor argument: inflate assigns it after
 * construction, so an instance built directly through the constructor keeps a null skipButton.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalrirel.ultimatequotes.R;

public final class ItemLayoutBinding {
    public final ButtonPairBinding buttons;
    public final ImageView icon;
    public final TextView label;
    public final ConstraintLayout root;

    public ItemLayoutBinding(ConstraintLayout constraintLayout, ButtonPairBinding buttonPairBinding, Guideline guideline, Guideline guideline2, Guideline guideline3, ImageView imageView, TextView textView) {
        this.root = constraintLayout;
        this.buttons = buttonPairBinding;
        this.icon = imageView;
        this.label = textView;
    }

    /** The skip button under the continue button. */
    public Button skipButton;

    /** Inflates R.layout.item_layout (text, image, continue and skip buttons). */
    public static ItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // As with the other bindings, attaching to the parent makes inflate return the parent,
        // which must then be a ConstraintLayout.
        View root = inflater.inflate(R.layout.item_layout, parent, attachToParent);
        ItemLayoutBinding binding = new ItemLayoutBinding((ConstraintLayout) root, ButtonPairBinding.bind(root.findViewById(R.id.buttons)),
                null, null, null, root.findViewById(R.id.icon), root.findViewById(R.id.label));
        // findViewById gives null when the layout has no skip_button, so the field can still be
        // null after inflate.
        binding.skipButton = root.findViewById(R.id.skip_button);
        return binding;
    }
}
