package app.feed;

import androidx.recyclerview.widget.RecyclerView;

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
    SwipeListBinding swipeListBinding = swipeFeedFragmentNew.binding;
    // Throws if the binding is already gone, so this must run before the view is destroyed.
    j.s.c.j_2.c(swipeListBinding);
    RecyclerView recyclerView = swipeListBinding.bookmarkRv;
    j.s.c.j_2.d(recyclerView, "binding.bookmarkRv");
    RecyclerView.m_2 layoutManager = recyclerView.getLayoutManager();
    // Without a layout manager the scroll is skipped without error.
    if (layoutManager != null) {
      layoutManager.N0(this.position);
    }
  }
}
