package app.quotes.feed;

import android.view.View;

// Swallows long clicks so they trigger nothing else.
public final class ConsumeLongClickListener implements View.OnLongClickListener {

    public static final ConsumeLongClickListener instance = new ConsumeLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        // Returning true marks the long click as handled.
        return true;
    }
}
