/*
 * Fragment that shows every TextRecord stored in Realm as topic tiles in a three-column grid.
 * onCreateView gets a Realm through ensureRealm. It copies each record into a TopicDM and hands
 * the list to a TopicAdapter, which also receives this fragment. The Realm instance is shared with
 * the hosting MainActivity: the fragment stores the activity's field rather than opening one of
 * its own.
 */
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

import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.DataModels.TopicDM;
import com.zalrirel.ultimatequotes.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class SearchTopicsFragment extends Fragment {

    public List<TopicDM> topics;
    public TopicAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    public Realm realm;

    public SearchTopicsFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps this fragment's Realm while it is open. Otherwise it adopts the activity's Realm,
     * first replacing it through RealmMigrationHelper when it is null or closed, so both fields
     * end up pointing to one instance. With no attached activity the field is left unchanged and
     * may stay null.
     */
    public void ensureRealm() {
        if (realm == null || realm.isClosed()) {
            if (getActivity() != null) {
                // Casts the host to MainActivity, so any other host activity makes this throw
                // ClassCastException.
                if (( (MainActivity) getActivity()).realm == null || ((MainActivity) getActivity()).realm.isClosed()) {
                    ( (MainActivity) getActivity()).realm = new RealmMigrationHelper(getActivity()).getRealmInstance();
                }

                realm = ((MainActivity) getActivity()).realm;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        ensureRealm();

        // Queries all topic records
        Realm currentRealm = realm;
        // The query has no filter, so every TextRecord row is returned.
        RealmResults textRecords = currentRealm.where(TextRecord.class).findAll();

        // Each live Realm row is copied field by field into a TopicDM, so the adapter receives a
        // plain list built at this moment, with one tile per stored record.
        for (int a = 0; a < textRecords.size(); a++) {
            specData2 = (TextRecord) textRecords.get(a);
            TopicDM topicDataModel = new TopicDM(specData2.getId(),
                    specData2.getName(),
                    specData2.getImage(),
                    specData2.isChecked(),
                    specData2.isHighlighted(),
                    specData2.isPreferred());
            topics.add(topicDataModel);
        }

        // The adapter is given this fragment and the same list instance that was filled above.
        adapter = new TopicAdapter(requireActivity(), topics, this);
        layoutManager = new GridLayoutManager(getContext(), 3);
        // Tells RecyclerView that adapter changes do not resize the list view itself, which lets
        // it skip a full relayout of its parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        return view;
    }

}
