/*
 * Lists authors who are not blocked, sorted by name, in a three-column grid. onViewCreated fills
 * the list and builds AuthorAdapter around it. onResume, which follows view creation, refills that
 * same list and notifies the adapter, so database changes made while away show on return.
 */
package app.feed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.feed.AuthorAdapter;
import app.realm.migration.RealmMigrationHelper;
import app.model.UserProfile;

import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.DataModels.AuthorDM;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;


public class SearchAuthorsFragment extends Fragment {
    public GridLayoutManager layoutManager;
    public ArrayList<AuthorDM> authors;
    public RecyclerView recyclerView;
    public AuthorAdapter adapter;
    public Realm realm;

    public SearchAuthorsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(com.zalrirel.ultimatequotes.R.layout.fragment_author, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("MESAJLARIM", "Resumed");

        // loadAuthors refills the list that the adapter was given at construction.
        loadAuthors();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {

        recyclerView = view.findViewById(com.zalrirel.ultimatequotes.R.id.author_rv);

        loadAuthors();

        // Built after loadAuthors so the adapter receives the filled list instance.
        adapter = new AuthorAdapter(requireActivity(), authors, this);
        layoutManager = new GridLayoutManager(getContext(), 3);
        // Size does not depend on adapter contents, so item changes skip a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void loadAuthors() {
        // Created on the first call only; later calls reuse the same instance.
        if (authors == null) authors = new ArrayList<>();
        authors.clear();
        // Reuse the activity's realm, reopening it when it has been closed
        if ((realm == null || realm.isClosed()) && getActivity() != null) {
            // When the activity's realm is also missing or closed, a new instance is opened
            // through RealmMigrationHelper and stored back on the activity, so both share it.
            if (((MainActivity) getActivity()).realm == null || ((MainActivity) getActivity()).realm.isClosed()) {
                ((MainActivity) getActivity()).realm = new RealmMigrationHelper(getActivity()).getRealmInstance();
            }
            realm = ((MainActivity) getActivity()).realm;
        }

        RealmQuery query = realm.where(UserProfile.class);
        // Excludes blocked profiles, so each AuthorDM built below carries blocked false.
        query.equalTo("blocked", Boolean.FALSE);
        // Sorting in the query fixes the grid order, ascending by name.
        query.sort("name", Sort.ASCENDING);
        RealmResults userlist = query.findAll();

        for (int i = 0; i < userlist.size(); i++) {

            AuthorDM authorDM = new AuthorDM(
                    ((UserProfile) userlist.get(i)).getId(),
                    ((UserProfile) userlist.get(i)).getName(),
                    ((UserProfile) userlist.get(i)).getBio(),
                    ((UserProfile) userlist.get(i)).isBlocked()
            );

            authors.add(authorDM);
        }
    }

}
