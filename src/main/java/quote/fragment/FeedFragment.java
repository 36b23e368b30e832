/*
 * Builds an ordered list of quotes from the Realm database when the fragment is created, then
 * shows it in a ViewPager2 once the view exists. onCreate picks an ad source string using a
 * probability from remote config. It binds the Realm shared with MainActivity through ensureRealm,
 * then queries unseen quotes from preferred topics, or all quotes when there are none, and maps
 * each record to a QuoteDM. A quote id passed in the launching intent is put at index 0: it is
 * moved there if the query returned it, or fetched by id and prepended if not. onResume loads a
 * background drawable chosen by the stored theme id.
 */
package quote.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.firebase.RemoteConfigManager;
import app.format.FormatPreferences;
import app.quotes.feed.QuotePagerAdapter;
import app.quote.action.DefaultSettingsFactory;
import app.quote.action.ToolbarHelper;
import app.quote.action.QuoteMapper;
import app.realm.migration.RealmMigrationHelper;
import app.model.EmptyRecord;
import app.model.QuoteRecord;
import app.quotes.network.LikeCallback;
import app.realm.BaseRealmHelper;

import com.bumptech.glide.Glide;

import com.android.volley.VolleyError;
import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.Random;


/**
 * Quote feed: has its own layout and adapter.
 */
public class FeedFragment extends Fragment implements LikeCallback {

    /**
     * Built in onCreateView, and its items field is given the quoteList object itself rather than
     * a copy.
     */
    public QuotePagerAdapter pagerAdapter;
    public ToolbarHelper toolbarHelper;
    /**
     * Filled with QuoteDM objects in onCreate, and only created there when null, so an existing
     * list is appended to rather than replaced.
     */
    public ArrayList<Object> quoteList;

    /**
     * Taken from the intent extra "farQuoteId" in onCreate, and stays null when the intent has no
     * such extra.
     */
    public String farQuoteId = null;
    /**
     * Turns true once the far quote is placed at index 0, so the loop stops comparing ids. It is
     * also set after the fallback lookup whether or not a quote was found.
     */
    public boolean farQuoteFound = false;

    /**
     * Set to the activity's Realm by ensureRealm, and set again in onCreateView when it is null or
     * closed.
     */
    public Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getContext();
        String string;
        // Lazy holder: the remote config object is only created when getValue is called inside the
        // try below.
        Lazy remoteConfig = LazyKt.lazy(DefaultSettingsFactory.INSTANCE);

        String key = getString(com.zalrirel.ultimatequotes.R.string.feedAdSourceKey);
        // Used when the remote value does not parse as a float.
        float admobProbability = 0.5f;


        Random rand = new Random();


        try {

            // A NumberFormatException is caught, which keeps 0.5. A value of "0.3" gives 0.3.
            admobProbability = Float.parseFloat(((RemoteConfigManager) remoteConfig.getValue()).getString(key));

        }
        catch (NumberFormatException ignored) {
        }

        // nextFloat is in [0, 1). With a probability of 0.3, a draw of 0.2 picks the admob string
        // and a draw of 0.42 picks the mopub string. A probability of 1 or more always picks
        // admob, and 0 or less always picks mopub.
        string = (double) rand.nextFloat() < (double) admobProbability?
                context.getResources().getString(com.zalrirel.ultimatequotes.R.string.admob):
                context.getResources().getString(com.zalrirel.ultimatequotes.R.string.mopub);



        // setupToolbar is called on this helper later, in onCreateView.
        toolbarHelper = new ToolbarHelper(requireActivity(), this);


        // Must run before the queries below, which read this.realm directly.
        ensureRealm();

        if(requireActivity().getIntent() != null){

            Log.d("MESAJLARIM", "Intent not null");

            // farQuoteId is only set when the extra is present, so it keeps its current value
            // otherwise.
            if(requireActivity().getIntent().getStringExtra("farQuoteId") != null) {

                farQuoteId = requireActivity().getIntent().getStringExtra("farQuoteId");


                Log.d("MESAJLARIM", new StringBuilder("Quote From Fra Source").append(farQuoteId).toString());


            }

        }
       else{
            Log.d("MESAJLARIM", "Intent null");
        }



        Realm realm = this.realm;
        RealmQuery query = realm.where(QuoteRecord.class);
        // Both conditions must hold: the user has not seen the quote and its topic is preferred.
        query.equalTo("userData.seen", Boolean.FALSE);
        query.and();
        query.equalTo("topic.preferred", Boolean.TRUE);
        RealmResults unseenQuotes = query.findAll();

        // No unseen preferred quotes: fall back to all quotes.
        if(unseenQuotes.size() == 0){
            Realm realm1 = this.realm;
            // This fallback applies neither the seen filter nor the topic filter.
            unseenQuotes = realm1.where(QuoteRecord.class).findAll();


        }

        if(quoteList == null){
            quoteList = new ArrayList<>();
        }


        QuoteMapper mapper = new QuoteMapper();

        int quoteNo = 0;

        // Example: the results are [A, B, C] and farQuoteId is B's id. A is appended, B is
        // inserted at 0, and C is appended, giving [B, A, C].
        for (quoteNo = 0; quoteNo < unseenQuotes.size(); quoteNo++){

            QuoteDM quoteDM = mapper.mapQuote((QuoteRecord) unseenQuotes.get(quoteNo));

            if(farQuoteId != null && !farQuoteFound){
                if(farQuoteId.equals(((QuoteRecord) unseenQuotes.get(quoteNo)).getId())){
                    quoteList.add(0,quoteDM);
                    farQuoteFound = true;
                }
                else{
                    quoteList.add(quoteDM);
                }
            }
            else{
                quoteList.add(quoteDM);
            }

        }

        // The far quote was not among the results, for example because it was already seen or its
        // topic is not preferred. It is looked up by id among all quotes.
        if(farQuoteId != null && !farQuoteFound){

            QuoteMapper mapper2 = new QuoteMapper();
            Realm realm2 = this.realm;
            RealmQuery query2 = realm2.where(QuoteRecord.class);
            query2.equalTo("id", farQuoteId);
            // findFirst gives null when no record has this id, and only a non-null mapped result
            // is prepended.
            QuoteRecord quoteRecord = (QuoteRecord) query2.findFirst();

            QuoteDM quoteDM2 = mapper2.mapQuote(quoteRecord);
            if(quoteDM2 != null){

                quoteList.add(0,quoteDM2);
            }

            // Set to true even when nothing was prepended.
            farQuoteFound = true;

        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View view = inflater.inflate(com.zalrirel.ultimatequotes.R.layout.feed_layout, container, false);

        if(getActivity() != null){


            // Takes the Realm from the host activity again when this fragment has none or it was
            // closed. The cast requires the host to be a MainActivity.
            if(realm == null || realm.isClosed()){
                realm = ((MainActivity)(getActivity())).realm;

            }
        }


        if(toolbarHelper != null){
            toolbarHelper.setupToolbar();

        }

        // prepareAdapter has an empty body, so this call changes nothing.
        prepareAdapter();

        pagerAdapter = new QuotePagerAdapter(this);

        // The adapter shows quoteList in its current order, so a far quote placed at index 0
        // becomes the first page.
        pagerAdapter.items = quoteList;

        ((ViewPager2) view.findViewById(com.zalrirel.ultimatequotes.R.id.feed_pager)).setAdapter(pagerAdapter);
        return view;
    }

    public final void prepareAdapter() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){

    }

    @Override
    public void onResume() {
        super.onResume();

        FormatPreferences prefs = new FormatPreferences(requireContext());

        // Refreshes this.realm from the activity before the theme query below.
        ensureRealm();


        Realm realm1 = realm;
        RealmQuery query = realm1.where(EmptyRecord.class);

        // The theme id stored in FormatPreferences selects a single EmptyRecord.
        query.equalTo("id", prefs.getThemeId());

        EmptyRecord randomMainPageBackground = (EmptyRecord) query.findFirst();

        // Resolves the record's theme name as a drawable resource name in this app's package.
        // getIdentifier returns 0 when no drawable has that name.
        int mainPageResId = getResources().getIdentifier(randomMainPageBackground.getThemeName(), "drawable", getContext().getPackageName());
        // onResume runs after onCreateView, so requireView finds the view that holds
        // feed_bg_image.
        Glide.with(getContext())
                .load(mainPageResId)
                .into((android.widget.ImageView) requireView().findViewById(com.zalrirel.ultimatequotes.R.id.feed_bg_image));

    }



    /**
     * When the host MainActivity has no Realm yet, opens one through RealmMigrationHelper and
     * stores it on the activity so other callers share it, then copies it into this fragment. When
     * the fragment is not attached, nothing changes.
     */
    public void ensureRealm(){

        if(getActivity() != null) {
            if (((MainActivity) (getActivity())).realm == null) {
                BaseRealmHelper helper = new RealmMigrationHelper(getContext());
                ((MainActivity) (getActivity())).realm = helper.getRealmInstance();

            }
            realm = ((MainActivity) (getActivity())).realm;
        }

    }

    /**
     * Both LikeCallback methods have empty bodies here, so success and error responses delivered
     * to this fragment do nothing.
     */
    @Override
    public void onSuccess(int status, int quoteId) {
    }

    @Override
    public void onError(VolleyError error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("MESAJLARIM", "View Destroyed");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
