/*
 * Runnable that scrolls the fragment's bookmarkRv list to a stored adapter position. The binding
 * is read when run is called, not at construction, so it uses whatever view the fragment holds at
 * that moment.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.zalrirel.ultimatequotes.MainActivityFragments.SwipeFeedFragmentNew;
import ui.binding.SwipeListBinding;

public final class ScrollToPositionRunnable implements Runnable {
  public final SwipeFeedFragmentNew fragment;

  public final int position;

  public ScrollToPositionRunnable(SwipeFeedFragmentNew fragment, int i) {
    this.fragment = fragment;
    this.position = i;
  }

  @Override
  public final void run() {
    SwipeFeedFragmentNew swipeFeedFragmentNew = this.fragment;
    SwipeListBinding swipeListBinding = swipeFeedFragmentNew.getBinding();
    // Throws if the fragment's binding is null at the moment this runs.
    Intrinsics.checkNotNull(swipeListBinding);
    RecyclerView recyclerView = swipeListBinding.bookmarkRv;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.bookmarkRv");
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    // A RecyclerView with no layout manager has nothing to scroll, so the call is skipped instead
    // of failing.
    if (layoutManager != null) {
      layoutManager.scrollToPosition(this.position);
    }
  }
}
