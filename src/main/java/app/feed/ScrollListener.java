package app.feed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the feed when its list has scrolled (or laid out a new visible range), so the feed can
 * handle the quotes now in view.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final QuoteFeedFragment fragment;

    public ScrollListener(QuoteFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Scroll callbacks can still arrive after detaching; this keeps onFeedLoaded to attached
        // fragments.
        if (fragment.isAdded()) {
            fragment.onFeedLoaded();
        }
    }
}
