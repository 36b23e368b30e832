package app.feed;

import android.content.Context;

/**
 * The fragment argument is not kept.
 */
public final class BookmarkAdapterObserver extends o.a0.b.l_2 {

    public BookmarkAdapterObserver(QuoteFeedFragment fragment, Context context) {
        super(context);
    }

    /**
     * Always returns -1.
     */
    @Override
    public int l() {
        return -1;
    }
}
