package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.PlaceholderRecord;
import app.quotes.feed.FontAdapter;

import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.DataModels.FontDM;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;

/**
 * The Fonts tab of the themes screen: every font of the database as a card in a grid, shown over
 * the chosen theme; FontAdapter applies a tapped font or opens its unlock.
 */
public class FontsTabFragment extends Fragment {
    public ArrayList<FontDM> fonts;
    public RecyclerView recyclerView;
    public Realm realm;
    public FontAdapter adapter;

    public FontsTabFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(com.zalrirel.ultimatequotes.R.layout.fragment_theme, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // requireActivity throws once the fragment is detached, and the cast assumes a
        // MainActivity host.
        if (realm == null || realm.isClosed()) {
            realm = ((MainActivity) requireActivity()).realm;
        }

        fonts = new ArrayList<>();
        // One FontDM per row, in ascending id order.
        for (PlaceholderRecord record : realm.where(PlaceholderRecord.class).sort("id", Sort.ASCENDING).findAll()) {
            fonts.add(new FontDM(record.getId(), record.getFontName(), record.getFontKey(), record.isPremium()));
        }

        // FontAdapter observes the shared view models with this fragment's view lifecycle, so it
        // is made once the view exists.
        adapter = new FontAdapter(requireContext(), fonts, realm, this);
        // themeRv comes from fragment_theme, the layout the backgrounds tab also inflates.
        recyclerView = view.findViewById(com.zalrirel.ultimatequotes.R.id.themeRv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        // Runs last, once the adapter is attached to the list.
        adapter.refreshSelection();
    }
}
