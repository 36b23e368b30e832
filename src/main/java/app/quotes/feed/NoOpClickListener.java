/*
 * Click listener that ignores every click; the single shared INSTANCE can be reused wherever a
 * do-nothing listener is needed.
 */
package app.quotes.feed;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();


    @Override
    public final void onClick(View it) {
    }
}
