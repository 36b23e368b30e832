/*
 * Supplies the two pages of a ViewPager2 search screen, topics and authors, creating a new
 * fragment each time the pager asks for one.
 */
package app.quotes.feed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.feed.SearchAuthorsFragment;
import app.feed.SearchTopicsFragment;

public class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        // Must match the positions handled in createFragment: 1 is SearchAuthorsFragment, every other
        // position is SearchTopicsFragment.
        return 2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Built for every position, but returned only when position is not 1.
        Fragment fragment = new SearchTopicsFragment();
        if (position == 1)
            return new SearchAuthorsFragment();
        else
            return fragment;
    }
}
