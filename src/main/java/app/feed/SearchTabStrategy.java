package app.feed;

import b.i.b.e.b0.d.b_2;

import com.google.android.material.tabs.TabLayout;
import com.zalrirel.ultimatequotes.MainActivityFragments.SearchFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Labels the two search tabs. Positions other than 0 and 1 keep their existing text.
 */
public final class SearchTabStrategy implements b_2 {
    public static final SearchTabStrategy INSTANCE;

    static {
        INSTANCE = new SearchTabStrategy();
    }

    @Override
    public final void a(@NotNull TabLayout.g tab, int position) {
        int defaultIndex = SearchFragment.DEFAULT_INDEX;
        if (position == 0) {
            tab.b("Categories");
        }
        if (position == 1) {
            tab.b("Authors");
        }
    }
}
