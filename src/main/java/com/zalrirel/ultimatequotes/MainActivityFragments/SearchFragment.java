/*
 * Search screen with a tab pager and a search bar; when the user submits text, it queries the
 * local Realm database for matching quotes and opens a result screen with them. onCreate builds
 * the toolbar helper before onViewCreated sets it up. onViewCreated also borrows the activity's
 * Realm, opening it first if it is missing or closed, and links the tabs to the pager.
 * onEditorAction filters by text and by author blocking, maps each record to a QuoteDM, and then
 * either navigates with the array in a bundle or shows a toast when nothing matches.
 */
package com.zalrirel.ultimatequotes.MainActivityFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.quotes.feed.TabPagerAdapter;
import app.quote.action.ToolbarHelper;
import app.quote.action.QuoteMapper;
import app.realm.migration.RealmMigrationHelper;
import app.model.QuoteRecord;
import app.feed.SearchTabStrategy;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;
import com.zalrirel.ultimatequotes.R;

import io.realm.Case;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.preference.PreferenceManager;

import io.realm.Realm;
import io.realm.RealmResults;

public class SearchFragment extends Fragment implements TextView.OnEditorActionListener {

  public ToolbarHelper searchHelper;
  public static final int DEFAULT_INDEX = 0;
  public ViewPager2 viewPager;
  public Realm realm;
  public EditText searchBar;

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    if (searchHelper!= null) {
      searchHelper.setupToolbar();
    }

    searchBar = view.findViewById(R.id.searchBar2);
    searchBar.setOnEditorActionListener(this);

    // The fragment keeps the activity's Realm instead of opening its own, reopening the activity's
    // copy first when it is null or closed, so both hold the same instance.
    if(realm==null || realm.isClosed()) {

      if (getActivity()!=null) {

        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        if (((MainActivity) getActivity()).realm == null || ((MainActivity) getActivity()).realm.isClosed()) {
          ((MainActivity) getActivity()).realm = new RealmMigrationHelper(getActivity()).getRealmInstance();
        }

        realm = ((MainActivity) getActivity()).realm;
      }
    }

    TabLayout tabLayout = view.findViewById(R.id.child_tab_layout);
    viewPager = view.findViewById(R.id.search_viewPager);

    // The adapter is set first because attaching the mediator requires the pager to already have
    // one.
    TabPagerAdapter pagerAdapter = new TabPagerAdapter(this);
    viewPager.setAdapter(pagerAdapter);

    // Link the tabs with the pager
    new TabLayoutMediator(tabLayout, viewPager, SearchTabStrategy.INSTANCE).attach();

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The loader is created here so it already exists when onViewCreated calls setupToolbar().
    searchHelper = new ToolbarHelper(requireActivity(), this);

  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

    if (v == searchBar) {
      // the 'enter' key was pressed for the search button
      if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
          (actionId == EditorInfo.IME_ACTION_DONE)) {
        String searchQuery=v.getText().toString();

        // The no_author preference defaults to true when unset, which keeps authorless quotes in
        // the results.
        boolean noAuthor = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("no_author", true);

        // The text is lowercased and also matched case-insensitively, so "Love" and "love" find
        // the same quotes.
        searchQuery = searchQuery.toLowerCase();

        RealmQuery query = realm.where(QuoteRecord.class);

        query.beginGroup();
        query.contains("quote", searchQuery, Case.INSENSITIVE);
        query.or();
        query.contains("topic.text", searchQuery, Case.INSENSITIVE);
        query.or();
        query.contains("author.name", searchQuery, Case.INSENSITIVE);
        query.or();
        query.contains("author.bio", searchQuery, Case.INSENSITIVE);
        query.endGroup();

        RealmResults foundQuotes;

        // With noAuthor, quotes with no author are kept as well. Otherwise only quotes that have an
        // unblocked author are kept.
        if (noAuthor) {
            // For example, a quote that matches "hope" and has a null author is found with
            // noAuthor on, while the isNotNull test drops it with noAuthor off; a quote by a
            // blocked author is dropped either way.
            query.and();
            query.beginGroup().equalTo("author.blocked", Boolean.FALSE);
            query.or();
            query.isNull("author").endGroup();
            foundQuotes = query.findAll();

        } else {
            query.and();
            query.beginGroup();
            query.isNotNull("author");
            query.and();
            query.equalTo("author.blocked", Boolean.FALSE);
            query.endGroup();
            foundQuotes = query.findAll();
        }

        ArrayList<QuoteDM> answerQuoteDMS = new ArrayList<>();
        QuoteMapper mapper=new QuoteMapper();

        // Each record is converted to a QuoteDM, the type the result screen receives as a
        // parcelable array.
        for (int i = 0; i <foundQuotes.size(); i++) {

          answerQuoteDMS.add(mapper.mapQuote((QuoteRecord) foundQuotes.get(i)));

        }

        if (answerQuoteDMS.size() > 0) {
          QuoteDM[] quoteDMS = answerQuoteDMS.toArray(new QuoteDM[answerQuoteDMS.size()]);

          HashMap<String, Object> keys = new HashMap<>();

          if (quoteDMS == null) {
            throw new IllegalArgumentException("Argument \"foundedQuotes\" is marked as non-null but was passed a null value.");
          }
          keys.put("foundedQuotes", quoteDMS);

          QuoteDM[] foundedQuotes = answerQuoteDMS.toArray(new QuoteDM[answerQuoteDMS.size()]);

          if (foundedQuotes == null) {
            throw new IllegalArgumentException("Argument \"foundedQuotes\" is marked as non-null but was passed a null value.");
          }
          keys.put("foundedQuotes", foundedQuotes);

          // Navigation happens only while the current destination is app_bar_search, so a second
          // submit after the screen has moved on does nothing, instead of making navigate throw
          // for an action the new destination lacks.
          if (NavHostFragment.findNavController(SearchFragment.this).getCurrentDestination().getId()==
                  R.id.app_bar_search) {
             NavController controller = NavHostFragment.findNavController(SearchFragment.this);
             Bundle bundle = new Bundle();
             if (keys.containsKey("foundedQuotes")) {
               // putParcelableArray needs QuoteDM to be Parcelable; the result destination gets
               // the matches under the foundedQuotes key.
               bundle.putParcelableArray("foundedQuotes", (QuoteDM[]) keys.get("foundedQuotes"));
             }
             controller
                  .navigate(
                          R.id.action_app_bar_search_to_topicTextSearch,
                          bundle,
                          null);
          }

        } else {
          // Toast Nothing Found

          Context context = getContext();
          // Zero matches: nothing is navigated, only a short toast is shown, and the search text
          // stays in the bar.
          CharSequence text = "Oops nothing found";
          int duration = Toast.LENGTH_SHORT;
          Toast toast = Toast.makeText(context, text, duration);
          toast.setGravity(Gravity.CENTER,0,0);
          toast.show();
        }
        // Returning true marks the action as consumed, so the keyboard's own default for the
        // action is not also applied.
        return true;
      }
    }

    // Other views and keys fall through with false, letting the system handle them normally.
    return false;
  }

  /**
   * The framework recreates fragments through this no-argument constructor.
   */
  public SearchFragment() {
    // Required empty public constructor
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_new_search, container, false);
  }
}
