package ui.binding;

import android.view.View;

import android.widget.TextView;

import com.zalrirel.ultimatequotes.R;

/** View binding around a single layout. */
public final class TextPairBinding {
    public final TextView fragmentTitle;

    public TextPairBinding(TextView root,
                           TextView text) {
        // The root text view is accepted but not stored.
        this.fragmentTitle = text;
    }

    /** The included title (R.layout.single_text): the text view is the include's root. */
    public static TextPairBinding bind(View view) {
        return new TextPairBinding((TextView) view, (TextView) view);
    }
}
