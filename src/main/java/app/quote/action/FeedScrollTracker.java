/*
 * Groups the pieces a scrolling feed works with (layout manager, Realm, like-count prefetcher,
 * RecyclerView and the quote list) into immutable fields; it holds references only and runs no
 * logic.
 */
package app.quote.action;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.realm.Realm;

public final class FeedScrollTracker {
    public final LinearLayoutManager layoutManager;
    public final Realm realm;
    public final LikeCountPrefetcher paginator;
    public final RecyclerView recyclerView;
    public final List<Object> quoteList;

    public FeedScrollTracker(LinearLayoutManager layoutManager,
                             Realm realm,
                             LikeCountPrefetcher paginator,
                             RecyclerView recyclerView,
                             List<? extends Object> mRecyclerViewList) {
        this.layoutManager = layoutManager;
        this.realm = realm;
        this.paginator = paginator;
        this.recyclerView = recyclerView;
        // The raw cast widens List<? extends Object> to List<Object> without copying, so the field
        // refers to the caller's own list.
        this.quoteList = (List) mRecyclerViewList;
    }
}
