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
import app.core.quotes.authors.AuthorsLoader;
import app.model.EmptyRecord;
import app.support.generated.outline.AppConfigs;

import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.DataModels.ThemeDM;

import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.core.QueryDescriptor;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

import app.model2.d0;
import app.model2.f0;
import app.model2.g0;
import app.model2.q_2;
import app.model2.s_2;
import app.model2.z;

/**
 * A grid of themes loaded from realm. The saved theme is marked selected and the order is shuffled
 * once.
 */
public class QuotesTabFragment extends Fragment {
    public ArrayList<ThemeDM> themes;
    public RecyclerView recyclerView;
    public s_2 realm;
    public ThemeAdapter adapter;
    public AuthorsLoader authorsLoader;

    public boolean shuffled = false;


    public QuotesTabFragment() {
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

        // Takes the activity's realm only when its own is missing or closed. The query below needs
        // a usable realm.
        if (C() != null) {
            if (realm == null || realm.isClosed()) {
                realm = ((MainActivity) C()).realm;
            }
        }

        // authorsLoader is created in n0, so it is null if the view is created before that.
        if (authorsLoader != null) {
            authorsLoader.load();
        }

        recyclerView = view.findViewById(com.zalrirel.ultimatequotes.R.id.themeRv);

        themes = new ArrayList<>();

        // Inlined realm query: all theme records, sorted by id ascending
        s_2 currentRealm = realm;
        DescriptorOrdering ordering = AppConfigs.createOrdering(currentRealm);
        TableQuery query;
        if (!z.class.isAssignableFrom(EmptyRecord.class)) {
            query = null;
        } else {
            // Builds a native query over every row of the EmptyRecord table, with no filter.
            Table table = currentRealm.x.f(EmptyRecord.class).e;
            long nativeWhere = table.nativeWhere(table.q);
            query = new TableQuery(table.r, table, nativeWhere);
        }
        currentRealm.x();
        currentRealm.n();
        OsSharedRealm sharedRealm = currentRealm.t;
        int resultsMode = OsResults.o;
        query.b();
        // The results are created first, then sorted natively by id ascending into a second
        // OsResults.
        long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.p, ordering.o);
        q_2 unsortedResults = AppConfigs.createResults(currentRealm, new OsResults(sharedRealm, query.o, nativeCreateResults), EmptyRecord.class);
        g0 sortOrder = g0.ASCENDING;
        QueryDescriptor instanceForSort = QueryDescriptor.getInstanceForSort(new f0(unsortedResults.n.G()), unsortedResults.q_3.s, "id", sortOrder);
        OsResults osResults = unsortedResults.q_3;
        OsResults sortedOsResults = new OsResults(osResults.q, osResults.s, OsResults.nativeSort(osResults.p, instanceForSort));
        d0 realmResults = new d0<>(unsortedResults.n, sortedOsResults, unsortedResults.o);
        realmResults.b();

        for (int i = 0; i < realmResults.size(); ++i) {
            // Null entries are skipped, so themes may be shorter than the results.
            if (realmResults.get(i) != null) {
                EmptyRecord record = (EmptyRecord) realmResults.get(i);

                // Every theme is built with the flag set to true.
                ThemeDM theme = new ThemeDM(record.getId()
                        , record.getImage()
                        , true
                        , record.getName());

                themes.add(theme);
            }
        }

        // Marks a theme by matching its id, not its position, so the mark survives the shuffle.
        int theme_id = new FormatPreferences(F()).getThemeId();
        for (int i = 0; i < themes.size(); i++) {
            if (themes.get(i).themeId == theme_id) {
                themes.get(i).selected = true;
            }
        }

        // shuffled stays set on this instance, so later view creations rebuild themes in id order
        // and do not shuffle again.
        if (!shuffled) {
            Collections.shuffle(themes);
            shuffled = true;
        }

        adapter = new ThemeAdapter(R0(), themes, this);
        GridLayoutManager layoutManager = new GridLayoutManager(F(), 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void n0(Bundle savedInstanceState) {
        super.n0(savedInstanceState);
        // Created here so that onViewCreated can load authors.
        this.authorsLoader = new AuthorsLoader(this.P0(), this);
    }

}
