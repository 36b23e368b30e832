package app.ui.binding2;

import android.widget.Button;

public final class ButtonPairBinding {
    public final Button primaryButton;

    /**
     * Only the second button is kept, as primaryButton.
     */
    public ButtonPairBinding(Button button, Button button2) {
        this.primaryButton = button2;
    }
}
