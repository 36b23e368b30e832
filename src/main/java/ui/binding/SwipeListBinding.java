package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding. */
public final class SwipeListBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;
    public final TextView emptyText;
    public final ImageView emptyImage;

    public SwipeListBinding(ConstraintLayout root,
                            RecyclerView list,
                            SwipeRefreshLayout refresh,
                            TextView emptyText,
                            ImageView emptyImage) {
        // Stores every view as given, including the empty state text and image; nothing here
        // checks for null.
        this.rootLayout = root;
        this.list = list;
        this.refresh = refresh;
        this.emptyText = emptyText;
        this.emptyImage = emptyImage;
    }
}
