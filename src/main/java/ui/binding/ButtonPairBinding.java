package ui.binding;

import android.view.View;

import android.widget.Button;

/** View binding. */
public final class ButtonPairBinding {
    public final Button theContinue;

    public ButtonPairBinding(Button root,
                             Button button) {
        // The root button is accepted but not stored.
        this.theContinue = button;
    }

    /** The included continue button: the button is the include's root. */
    public static ButtonPairBinding bind(View view) {
        return new ButtonPairBinding((Button) view, (Button) view);
    }
}
