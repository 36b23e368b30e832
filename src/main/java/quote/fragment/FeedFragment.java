package quote.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.firebase.RemoteConfigManager;
import app.format.FormatPreferences;
import app.quotes.feed.QuotePagerAdapter;
import app.core.quotes.loader.AdSettings;
import app.core.quotes.loader.AuthorsLoader;
import app.core.quotes.loader.QuoteMapper;
import app.realm.migration.RealmMigrationHelper;
import app.model.EmptyRecord;
import app.model.QuoteRecord;
import app.quotes.network.LikeCallback;
import app.core.quotes.util.Lazies;
import app.realm.BaseRealmHelper;
import app.support.tools.config.AppConfigs;

import b.e.a.b_2;

import com.android.volley.VolleyError;
import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

import io.realm.RealmQuery;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.Random;

import app.model2.q_2;
import app.model2.s_2;

/**
 * Quote feed: has its own layout and adapter.
 */
public class FeedFragment extends Fragment implements LikeCallback {

    public QuotePagerAdapter pagerAdapter;
    public AuthorsLoader feedAdapter;
    public ArrayList<Object> quoteList;

    public String farQuoteId = null;
    public boolean farQuoteFound = false;

    public s_2 realm;

    @Override
    public void n0(Bundle savedInstanceState) {
        super.n0(savedInstanceState);

        Context context = F();
        String string;
        j.e getUseAdmob = Lazies.lazyOf(AdSettings.INSTANCE);

        String key = X(com.zalrirel.ultimatequotes.R.string.feedAdSourceKey);
        // Default share of the feed ad source; it stays 0.5 when the remote value is not a number.
        float admobProbability = 0.5f;


        Random rand = new Random();


        try {

            admobProbability = Float.parseFloat(((RemoteConfigManager) getUseAdmob.getValue()).getString(key));

        }
        catch (NumberFormatException ignored) {
        }

        // nextFloat is in [0, 1), so a probability of 0 never picks admob and 1 or more always
        // does. For example, 0.3 picks admob about 30% of the time.
        string = (double) rand.nextFloat() < (double) admobProbability?
                context.getResources().getString(com.zalrirel.ultimatequotes.R.string.admob):
                context.getResources().getString(com.zalrirel.ultimatequotes.R.string.mopub);



        feedAdapter = new AuthorsLoader(P0(), this);


        // The realm is shared through MainActivity, so it has to be in place before the queries
        // below.
        ensureRealm();

        if(P0().getIntent() != null){

            Log.d("MESAJLARIM", "Intent not null");

            // A farQuoteId extra marks one quote that has to come first in the list.
            if(P0().getIntent().getStringExtra("farQuoteId") != null) {

                farQuoteId = P0().getIntent().getStringExtra("farQuoteId");


                AppConfigs.appendAndLog(AppConfigs.newBuilder("Quote From Fra Source"),  farQuoteId, "MESAJLARIM");


            }

        }
       else{
            Log.d("MESAJLARIM", "Intent null");
        }



        s_2 realm = this.realm;
        // Selects quotes that have not been seen and whose topic is preferred.
        RealmQuery query = AppConfigs.newQuery(realm, realm, QuoteRecord.class);
        query.d("userData.seen", Boolean.FALSE);
        query.b.x();
        query.d("topic.preferred", Boolean.TRUE);
        q_2 quotesSeen = query.h();

        // No unseen preferred quotes: fall back to all quotes.
        if(quotesSeen.size() == 0){
            s_2 realm1 = this.realm;
            DescriptorOrdering ordering = AppConfigs.newOrdering(realm1);
            TableQuery allQuery;
            if (!q.a.z.class.isAssignableFrom(QuoteRecord.class)) {
                allQuery = null;
            } else {
                Table table = realm1.x.f(QuoteRecord.class).e;
                long nativeWhere = table.nativeWhere(table.q);
                allQuery = new TableQuery(table.r, table, nativeWhere);
            }
            realm1.x();
            realm1.n();
            OsSharedRealm sharedRealm = realm1.t;
            int resultsField = OsResults.o;
            allQuery.b();
            long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), allQuery.p, ordering.o);
            quotesSeen = AppConfigs.newResults(realm1, new OsResults(sharedRealm, allQuery.o, nativeCreateResults), QuoteRecord.class);


        }

        // The list is reused when it already exists, so a second call appends the records again
        // instead of replacing them.
        if(quoteList == null){
            quoteList = new ArrayList<>();
        }


        QuoteMapper mapper = new QuoteMapper();

        int quoteNo = 0;

        for (quoteNo = 0; quoteNo < quotesSeen.size(); quoteNo++){

            QuoteDM quoteDM = mapper.map((QuoteRecord) quotesSeen.get(quoteNo));

            // Only the first record that matches farQuoteId moves to index 0; every other record
            // keeps query order after it.
            if(farQuoteId != null && !farQuoteFound){
                if(farQuoteId.equals(((QuoteRecord) quotesSeen.get(quoteNo)).getId())){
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

        // The requested quote was not among the results, so it is looked up by id directly.
        // farQuoteFound is set even when that lookup maps to null, so the lookup is not repeated.
        if(farQuoteId != null && !farQuoteFound){

            QuoteMapper mapper2 = new QuoteMapper();
            s_2 realm2 = this.realm;
            RealmQuery query2 = AppConfigs.newQuery(realm2, realm2, QuoteRecord.class);
            query2.g("id", farQuoteId);
            QuoteRecord quoteRecord = (QuoteRecord) query2.i();

            QuoteDM quoteDM2 = mapper2.map(quoteRecord);
            if(quoteDM2 != null){

                quoteList.add(0,quoteDM2);
            }

            farQuoteFound = true;

        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        inflater.inflate(com.zalrirel.ultimatequotes.R.layout.feed_layout, container, false);

        if(C() != null){


            // Picks up the activity's realm again when this fragment's copy is missing or closed.
            if(realm == null || realm.isClosed()){
                realm = ((MainActivity)(C())).realm;

            }
        }


        if(feedAdapter != null){
            feedAdapter.load();

        }

        prepareAdapter();

        // The adapter shares quoteList by reference rather than holding its own copy.
        pagerAdapter = new QuotePagerAdapter(this);

        pagerAdapter.items = quoteList;

        // No view is handed back; this always ends in a NullPointerException.
        throw null;
    }

    public final void prepareAdapter() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){

    }

    @Override
    public void D0() {
        R = true;

        // The background is chosen by the id stored in format preferences and resolved to a
        // drawable by name in this package.
        FormatPreferences prefs = new FormatPreferences(R0());

        ensureRealm();


        s_2 realm1 = realm;
        RealmQuery query = AppConfigs.newQuery(realm1, realm1, EmptyRecord.class);

        query.e("id", prefs.getBackgroundId());

        EmptyRecord randomMainPageBackground = (EmptyRecord) query.i();

        int mainPageResId = T().getIdentifier(randomMainPageBackground.getDrawableName(), "drawable", F().getPackageName());
        b_2.f(F())
                .m(mainPageResId)
                .D(null);

    }



    /**
     * Opens the realm once and stores it on MainActivity so every fragment uses the same instance.
     * With no activity attached, the field is left as it was.
     */
    public void ensureRealm(){

        if(C() != null) {
            if (((MainActivity) (C())).realm == null) {
                BaseRealmHelper helper = new RealmMigrationHelper(F());
                ((MainActivity) (C())).realm = helper.openRealm();

            }
            realm = ((MainActivity) (C())).realm;
        }

    }

    @Override
    public void onSuccess(int status, int quoteId) {
    }

    @Override
    public void onError(VolleyError error) {

    }

    @Override
    public void s0() {
        R = true;
        Log.d("MESAJLARIM", "View Destroyed");
    }

    @Override
    public void z0() {
        R = true;

    }
}
