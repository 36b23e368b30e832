package com.zalrirel.ultimatequotes.MainActivityFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.quotes.feed.ThemePagerAdapter;
import app.feed.ThemeTabStrategy;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalrirel.ultimatequotes.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class ThemeFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    public ViewPager2 viewPager;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TabLayout tabLayout = view.findViewById(R.id.theme_tabLayout);
        viewPager = view.findViewById(R.id.theme_view_pager);

        // The adapter is created with this fragment, not the activity, so the pages share this
        // fragment's lifecycle and are dropped along with its view.
        ThemePagerAdapter pagerAdapter = new ThemePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);


        // The adapter is set before the tabs are linked, because linking reads the page count from
        // the pager's adapter. ThemeTabStrategy supplies the title for each tab.
        new TabLayoutMediator(tabLayout, viewPager, ThemeTabStrategy.INSTANCE).attach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_style, container, false);
    }
    

}
