/*
 * Labels tabs for a TabLayoutMediator. Position 0 reads Backgrounds and 1 reads Fonts; other
 * positions keep their existing text. INSTANCE is a stateless shared singleton.
 */
package app.feed;

import com.google.android.material.tabs.TabLayoutMediator;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

public final class ThemeTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public static final ThemeTabStrategy INSTANCE;

    static {
        INSTANCE = new ThemeTabStrategy();
    }

    @Override
    public final void onConfigureTab(@NotNull TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.setText("Backgrounds");
        }
        if (position == 1) {
            tab.setText("Fonts");
        }
    }
}
