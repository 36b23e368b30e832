package app.quotes.feed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.feed.QuotesTabFragment;
import app.feed.TopicsTabFragment;

/**
 * Home pager with two tabs: quotes at position 0 and topics at position 1.
 */
public class HomePagerAdapter extends FragmentStateAdapter {

    public HomePagerAdapter(@NonNull Fragment fm){
        super(fm);

    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Every position other than 1 falls back to the quotes tab.
        Fragment fragment = new QuotesTabFragment();

        if (position == 1) {
            fragment = new TopicsTabFragment();
        }
        return fragment;
    }
}
