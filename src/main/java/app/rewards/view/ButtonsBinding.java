package app.rewards.view;

import android.widget.Button;

/**
 * Keeps only the inner button; the root button argument is ignored.
 */
public final class ButtonsBinding {
    public final Button button;

    public ButtonsBinding(Button root, Button button) {
        this.button = button;
    }
}
