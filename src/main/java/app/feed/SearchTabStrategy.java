/*
 * Labels the search screen's tabs for a TabLayoutMediator. Position 0 reads Categories and 1 reads
 * Authors; any other position keeps its existing text. The shared INSTANCE holds no state.
 */
package app.feed;

import com.google.android.material.tabs.TabLayoutMediator;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

public final class SearchTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public static final SearchTabStrategy INSTANCE;

    static {
        INSTANCE = new SearchTabStrategy();
    }

    @Override
    public final void onConfigureTab(@NotNull TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText("Categories");
        }
        if (position == 1) {
            tab.setText("Authors");
        }
    }
}
