package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.TextRecord;
import app.quotes.feed.TopicAdapter;
import app.realm.migration.RealmMigrationHelper;
import app.support.AppConfigs;

import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.DataModels.TopicDM;
import com.zalrirel.ultimatequotes.R;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class SearchFragment3 extends Fragment {

    public List<TopicDM> topics;
    public TopicAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    public q.a.s_2 realm;

    public SearchFragment3() {
        // Required empty public constructor
    }

    /**
     * Reuses the activity's open Realm and replaces it only when missing or closed; with no
     * activity, realm keeps its old value.
     */
    public void ensureRealm() {
        if (realm == null || realm.isClosed()) {
            if (C() != null) {
                if (( (MainActivity) C()).realm == null || ((MainActivity) C()).realm.isClosed()) {
                    ( (MainActivity) C()).realm = new RealmMigrationHelper(C()).getRealm();
                }

                realm = ((MainActivity) C()).realm;
            }
        }
    }

    @Override
    public void n0(Bundle savedInstanceState) {
        super.n0(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        ensureRealm();

        recyclerView = view.findViewById(R.id.search_rv);

        topics = new ArrayList<>();

        TextRecord specData2;

        // A second call; realm is already set by the first unless the fragment has no activity.
        ensureRealm();

        // Queries all topic records through the native Realm objects
        q.a.s_2 currentRealm = realm;
        DescriptorOrdering ordering = AppConfigs.createOrdering(currentRealm);
        TableQuery query;
        // If TextRecord is not a Realm model the query stays null and query.b() below throws.
        if (!q.a.z.class.isAssignableFrom(TextRecord.class)) {
            query = null;
        } else {
            Table table = currentRealm.x.f(TextRecord.class).e;
            long nativeWhere = table.nativeWhere(table.q);
            query = new TableQuery(table.r, table, nativeWhere);
        }
        // These calls on the Realm come before reading its shared Realm and building the results.
        currentRealm.x();
        currentRealm.n();
        OsSharedRealm sharedRealm = currentRealm.t;
        int resultsMode = OsResults.o;
        query.b();
        // The query has no filter, so every TextRecord row is returned in the order set by the
        // ordering above.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.p, ordering.o);
        q.a.q_2 textRecords = AppConfigs.createResults(currentRealm, new OsResults(sharedRealm, query.o, nativeCreateResults), TextRecord.class);

        for (int a = 0; a < textRecords.size(); a++) {
            specData2 = (TextRecord) textRecords.get(a);
            TopicDM topicDataModel = new TopicDM(specData2.getId(),
                    specData2.getName(),
                    specData2.getImage(),
                    specData2.getColor(),
                    specData2.getCount(),
                    specData2.getState());
            topics.add(topicDataModel);
        }

        adapter = new TopicAdapter(C(), topics, this);
        // Three columns in the topic grid.
        layoutManager = new GridLayoutManager(F(), 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        return view;
    }

}
