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
import app.support.generated.outline.AppConfigs;

import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.DataModels.AuthorDM;

import io.realm.RealmQuery;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.model2.g0;
import app.model2.q_2;
import app.model2.s_2;

/**
 * A grid of authors that are not blocked, three per row, read from the activity's realm.
 */
public class SearchFragment2 extends Fragment {
    public GridLayoutManager layoutManager;
    public ArrayList<AuthorDM> authors;
    public RecyclerView recyclerView;
    public AuthorAdapter adapter;
    public s_2 realm;

    public SearchFragment2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(com.zalrirel.ultimatequotes.R.layout.fragment_author, container, false);
    }

    @Override
    public void n0(Bundle savedInstanceState) {
        super.n0(savedInstanceState);
    }

    @Override
    public void D0() {
        // Sets the fragment's resumed flag before reloading.
        R = true;
        Log.d("MESAJLARIM", "Resumed");

        // loadAuthors assigns a new list each time, while the adapter keeps the list passed to it
        // at construction.
        loadAuthors();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {

        recyclerView = view.findViewById(com.zalrirel.ultimatequotes.R.id.author_rv);

        // Must run before the adapter is created so that authors is not null.
        loadAuthors();

        adapter = new AuthorAdapter(P0(), authors, this);
        layoutManager = new GridLayoutManager(F(), 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void loadAuthors() {
        authors = new ArrayList<>();
        // Reuse the activity's realm, reopening it when it has been closed
        if ((realm == null || realm.isClosed()) && C() != null) {
            if (((MainActivity) C()).realm == null || ((MainActivity) C()).realm.isClosed()) {
                ((MainActivity) C()).realm = new RealmMigrationHelper(C()).getRealm();
            }
            // Shares the activity's instance, so closing it there also closes it here.
            realm = ((MainActivity) C()).realm;
        }

        // Selects only unblocked profiles, ordered by name A to Z.
        RealmQuery query = AppConfigs.createQuery(realm, realm, UserProfile.class);
        query.d("blocked", Boolean.FALSE);
        query.m("name", g0.ASCENDING);
        q_2 userlist = query.h();

        for (int i = 0; i < userlist.size(); i++) {

            // Copies the fields into plain objects, so the list does not depend on the realm
            // staying open.
            AuthorDM authorDM = new AuthorDM(
                    ((UserProfile) userlist.get(i)).getId(),
                    ((UserProfile) userlist.get(i)).getName(),
                    ((UserProfile) userlist.get(i)).getImage(),
                    ((UserProfile) userlist.get(i)).getInfo()
            );

            authors.add(authorDM);
        }
    }

}
