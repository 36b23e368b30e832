package app.ui.binding2;

import android.widget.TextView;

public final class SingleTextBinding {
    public final TextView label;

    /**
     * Only the second text view is kept, as label.
     */
    public SingleTextBinding(TextView textView, TextView textView2) {
        this.label = textView2;
    }
}
