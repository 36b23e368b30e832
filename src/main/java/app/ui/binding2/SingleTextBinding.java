package app.ui.binding2;

import android.view.View;

import android.widget.TextView;

public final class SingleTextBinding {
    public final TextView fragmentTitle;

    /**
     * Only the second text view is kept, as fragmentTitle.
     */
    public SingleTextBinding(TextView textView, TextView textView2) {
        this.fragmentTitle = textView2;
    }

    /** The included title: the text view is the include's root. */
    public static SingleTextBinding bind(View view) {
        return new SingleTextBinding((TextView) view, (TextView) view);
    }
}
