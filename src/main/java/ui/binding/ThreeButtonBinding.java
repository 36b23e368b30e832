package ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding. */
public final class ThreeButtonBinding {
    public final ConstraintLayout rootLayout;
    public final CopyTextBinding firstButton;
    public final CopyTextBinding secondButton;
    public final CopyTextBinding thirdButton;

    public ThreeButtonBinding(ConstraintLayout root,
                              CopyTextBinding firstButton,
                              CopyTextBinding secondButton,
                              CopyTextBinding thirdButton,
                              TextView subtitle) {
        // The subtitle is accepted but not stored; the three nested bindings are kept as given.
        this.rootLayout = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }
}
