/*
 * Supplies ViewPager2 pages from the public items list, one new QuoteFragment per position, each
 * given its quote's id under quoteId in its arguments.
 */
package app.quotes.feed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import quote.fragment.QuoteFragment;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

import java.util.ArrayList;

public class QuotePagerAdapter extends FragmentStateAdapter {

    public ArrayList<Object> items = new ArrayList<>();

    public QuotePagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        // The page count follows the list size, so whoever changes items must notify the adapter
        // afterwards.
        return items.size();
    }

    @Override
    public Fragment createFragment(int position) {

        Fragment fragment;
        if (items.get(position) instanceof com.google.android.gms.ads.nativead.NativeAd) {
        }

        String id = ((QuoteDM) items.get(position)).id;
        fragment = new QuoteFragment();
        Bundle b = new Bundle();
        b.putString("quoteId", id);
        fragment.setArguments(b);

        return fragment;
    }
}
