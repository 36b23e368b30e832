/*
 * Shows background themes in a three-column grid. onCreate builds the toolbar helper.
 * onViewCreated takes the activity's Realm, reads all EmptyRecord rows sorted by id, turns each
 * into a ThemeDM and flags the one whose id matches the saved theme id. It then shuffles the list
 * once per fragment instance and hands it to ThemeAdapter together with this fragment.
 */
package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.format.FormatPreferences;
import app.quotes.feed.ThemeAdapter;
import app.quote.action.ToolbarHelper;
import app.model.EmptyRecord;

import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.DataModels.ThemeDM;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;


public class BackgroundsTabFragment extends Fragment {
    public ArrayList<ThemeDM> themes;
    public RecyclerView recyclerView;
    public Realm realm;
    public ThemeAdapter adapter;
    public ToolbarHelper toolbarHelper;

    /**
     * Lives on the fragment rather than the view, so only the first view built by this instance is
     * shuffled. Later rebuilds keep id order.
     */
    public boolean shuffled = false;


    public BackgroundsTabFragment() {
    }

    @NotNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(com.zalrirel.ultimatequotes.R.layout.fragment_theme, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {

        if (getActivity() != null) {
            // Keeps an open realm from an earlier view. The host activity is assumed to be
            // MainActivity.
            if (realm == null || realm.isClosed()) {
                realm = ((MainActivity) getActivity()).realm;
            }
        }

        // toolbarHelper is created in onCreate, so it is null if the view is created before that.
        if (toolbarHelper != null) {
            toolbarHelper.setupToolbar();
        }

        recyclerView = view.findViewById(com.zalrirel.ultimatequotes.R.id.themeRv);

        themes = new ArrayList<>();

        // Inlined realm query: all theme records, sorted by id ascending
        Realm currentRealm = realm;
        RealmResults realmResults = currentRealm.where(EmptyRecord.class).sort("id", Sort.ASCENDING).findAll();

        for (int i = 0; i < realmResults.size(); ++i) {
            // Null entries are skipped, so themes may hold fewer items than the query returned.
            if (realmResults.get(i) != null) {
                EmptyRecord record = (EmptyRecord) realmResults.get(i);

                ThemeDM theme = new ThemeDM(record.getId()
                        , record.getImage()
                        , true
                        , record.isPremium());

                themes.add(theme);
            }
        }

        int theme_id = new FormatPreferences(getContext()).getThemeId();
        for (int i = 0; i < themes.size(); i++) {
            // Every theme with a matching id is flagged. If none matches, nothing is selected.
            if (themes.get(i).themeId == theme_id) {
                themes.get(i).selected = true;
            }
        }

        // Shuffling after flagging keeps the selected flag on its own object wherever it lands.
        if (!shuffled) {
            Collections.shuffle(themes);
            shuffled = true;
        }

        adapter = new ThemeAdapter(requireContext(), themes, this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // Tells RecyclerView its size does not depend on adapter contents, letting it skip
        // relayout on item changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.toolbarHelper = new ToolbarHelper(this.requireActivity(), this);
    }

}
