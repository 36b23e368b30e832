/*
 * Binds the swipe-to-refresh list layout. It exposes the list and the refresh container under
 * generic and bookmark names, and looks up a background image itself in the constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrirel.ultimatequotes.R;

/** View binding. */
public final class SwipeListBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;
    public final TextView emptyText;
    public final ImageView emptyImage;
    /** The same list and refresh container under the names the feed base class uses. */
    public final RecyclerView bookmarkRv;
    public final SwipeRefreshLayout bookmarkSwipeContainer;
    public final ImageView quoteBgImageBm;

    public SwipeListBinding(ConstraintLayout root,
                            RecyclerView list,
                            SwipeRefreshLayout refresh,
                            TextView emptyText,
                            ImageView emptyImage) {
        this.rootLayout = root;
        this.list = list;
        this.refresh = refresh;
        this.emptyText = emptyText;
        this.emptyImage = emptyImage;
        this.bookmarkRv = list;
        this.bookmarkSwipeContainer = refresh;
        // Searched from root here, not passed in. It is null when quote_bg_image_bm is not in the
        // layout.
        this.quoteBgImageBm = root.findViewById(R.id.quote_bg_image_bm);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static SwipeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.swipe_list, parent, attachToParent);
        // The root must be a ConstraintLayout. The other lookups are not null-checked.
        return new SwipeListBinding((ConstraintLayout) root, root.findViewById(R.id.bookmark_rv),
                root.findViewById(R.id.bookmark_swipe_container), root.findViewById(R.id.empty_text),
                root.findViewById(R.id.empty_image));
    }
}
