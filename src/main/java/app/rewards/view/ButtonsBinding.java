package app.rewards.view;

import android.view.View;
import android.widget.Button;

/**
 * Keeps only the inner button; the root button argument is ignored.
 */
public final class ButtonsBinding {
    public final Button button;

    public ButtonsBinding(Button root, Button button) {
        this.button = button;
    }

    /** The layout is the button alone, so it is its own root. */
    public Button getRoot() {
        return button;
    }

    public static ButtonsBinding bind(View view) {
        return new ButtonsBinding((Button) view, (Button) view);
    }
}
