package ui.binding;

import android.widget.Button;

/** View binding. */
public final class ButtonPairBinding {
    public final Button button;

    public ButtonPairBinding(Button root,
                             Button button) {
        // The root button is accepted but not stored.
        this.button = button;
    }
}
