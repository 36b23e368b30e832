package app.quotes.feed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.feed.SearchFragment2;
import app.feed.SearchFragment3;

public class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        // Must match the positions handled in createFragment: 1 is SearchFragment2, every other
        // position is SearchFragment3.
        return 2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new SearchFragment3();
        if (position == 1)
            return new SearchFragment2();
        else
            return fragment;
    }
}
