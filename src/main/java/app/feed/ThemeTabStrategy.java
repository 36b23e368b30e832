package app.feed;

import b.i.b.e.b0.d.b_2;

import com.google.android.material.tabs.TabLayout;
import com.zalrirel.ultimatequotes.MainActivityFragments.ThemeFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Labels the two theme tabs. Positions other than 0 and 1 keep their existing text.
 */
public final class ThemeTabStrategy implements b_2 {
    public static final ThemeTabStrategy INSTANCE;

    static {
        INSTANCE = new ThemeTabStrategy();
    }

    @Override
    public final void a(@NotNull TabLayout.g tab, int position) {
        int defaultIndex = ThemeFragment.DEFAULT_INDEX;
        if (position == 0) {
            tab.b("Backgrounds");
        }
        if (position == 1) {
            tab.b("Fonts");
        }
    }
}
