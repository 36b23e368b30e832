package app.ui.binding2;

import android.view.View;

import android.widget.Button;

public final class ButtonPairBinding {
    public final Button theContinue;

    /**
     * Only the second button is kept, as theContinue.
     */
    public ButtonPairBinding(Button button, Button button2) {
        this.theContinue = button2;
    }

    /** The included continue button: the button is the include's root. */
    public static ButtonPairBinding bind(View view) {
        return new ButtonPairBinding((Button) view, (Button) view);
    }
}
