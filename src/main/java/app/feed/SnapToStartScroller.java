/*
 * Smooth scroller that, for vertical scrolling, ends with the target view aligned to the list's
 * top edge.
 */
package app.feed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SnapToStartScroller extends LinearSmoothScroller {

    public SnapToStartScroller(QuoteFeedFragment fragment, Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
