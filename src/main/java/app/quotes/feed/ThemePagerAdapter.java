/*
 * Supplies the pages of a ViewPager2 and creates a fresh tab fragment each time the pager asks for
 * a page.
 */
package app.quotes.feed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.feed.BackgroundsTabFragment;
import app.feed.FontsTabFragment;

/**
 * Themes pager with two tabs: backgrounds at position 0 and fonts at position 1.
 */
public class ThemePagerAdapter extends FragmentStateAdapter {

    /**
     * Passing a Fragment ties the page fragments to that fragment's child FragmentManager and
     * lifecycle.
     */
    public ThemePagerAdapter(@NonNull Fragment fm){
        super(fm);

    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Every position other than 1 yields the backgrounds tab.
        Fragment fragment = new BackgroundsTabFragment();

        if (position == 1) {
            fragment = new FontsTabFragment();
        }
        return fragment;
    }
}
