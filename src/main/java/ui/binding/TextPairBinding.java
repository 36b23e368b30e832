package ui.binding;

import android.widget.TextView;

/** View binding around a single layout. */
public final class TextPairBinding {
    public final TextView text;

    public TextPairBinding(TextView root,
                           TextView text) {
        // The root text view is accepted but not stored.
        this.text = text;
    }
}
