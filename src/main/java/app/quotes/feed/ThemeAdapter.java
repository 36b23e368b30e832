/*
 * Backs the theme picker grid: each row shows a ThemeDM thumbnail, a checked card for the theme id
 * stored in preferences and a lock icon on premium themes. The constructor sets up lazy helpers,
 * reads premium status once, records the index of the theme flagged selected and subscribes to the
 * activity-scoped ThemeViewModel. Each emitted theme id runs selectTheme, which saves the id,
 * moves the selected flag, rebinds the old and new rows and asks WidgetUpdater to update widgets.
 * navigateToTheme opens the theme dialog for a row when the themes screen is current.
 */
package app.quotes.feed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingPreferences;
import app.feed.ActionThemesToBrowseThemeDialogFragment;
import app.feed.BackgroundsTabFragment;
import app.firebase.AnalyticsLogger;
import app.firebase.RemoteConfigManager;
import app.format.FormatPreferences;
import app.format.ThemeViewModel;
import app.quote.action.WidgetUpdater;
import kotlin.LazyKt;
import app.viewholders.ThemeViewHolder;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.zalrirel.ultimatequotes.DataModels.ThemeDM;
import com.zalrirel.ultimatequotes.R;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import ui.viewmodel.ItemViewModel;

import java.util.ArrayList;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    public ArrayList<ThemeDM> themes;
    /**
     * Index of the row whose selected flag was last set; selectTheme uses it to rebind the
     * previous card. It is 0 when no theme is flagged.
     */
    public int focusedPosition;
    public final Lazy themeViewModel;
    public final Lazy featureFlags;
    public final Lazy analytics;
    public final Lazy widgetUpdater;
    public final Lazy sharedViewModel;
    public final Lazy preferences;
    public final Lazy purchaseManager;
    public final boolean hasPremiumAccess;
    public final BackgroundsTabFragment backgroundsFragment;


    public ThemeAdapter(Context context, ArrayList<ThemeDM> mThemes, BackgroundsTabFragment backgroundsFragment) {

        this.context = context;

        this.themes = mThemes;
        this.backgroundsFragment = backgroundsFragment;

        widgetUpdater = LazyKt.lazy(new Function0<WidgetUpdater>() {
            @NotNull
            @Override
            public WidgetUpdater invoke() {
                return new WidgetUpdater(ThemeAdapter.this.context);
            }
        });
        preferences = LazyKt.lazy(new Function0<FormatPreferences>() {
            @NotNull
            @Override
            public FormatPreferences invoke() {
                return new FormatPreferences(ThemeAdapter.this.context);
            }
        });
        purchaseManager = LazyKt.lazy(new Function0<BillingPreferences>() {
            @NotNull
            @Override
            public BillingPreferences invoke() {
                return new BillingPreferences(ThemeAdapter.this.context);
            }
        });
        // Read once in the constructor, so lock icons reflect premium or subscription state as of
        // adapter creation.
        this.hasPremiumAccess = ((BillingPreferences)purchaseManager.getValue()).isPremium() || ((BillingPreferences)purchaseManager.getValue()).isSubscribed();


        themeViewModel = LazyKt.lazy(new Function0<ThemeViewModel>() {
            @NotNull
            @Override
            public ThemeViewModel invoke() {
                return new ViewModelProvider(backgroundsFragment.requireActivity()).get(ThemeViewModel.class);
            }
        });


        this.featureFlags =  LazyKt.lazy(ThemeHelperProvider.INSTANCE);
        analytics = LazyKt.lazy(new Function0<AnalyticsLogger>() {
            @NonNull
            @Override
            public AnalyticsLogger invoke() {
                return new AnalyticsLogger(ThemeAdapter.this.context);
            }
        });

        sharedViewModel = LazyKt.lazy(new Function0<ItemViewModel>() {
            @NotNull
            @Override
            public ItemViewModel invoke() {
                return new ViewModelProvider(backgroundsFragment.requireActivity()).get(ItemViewModel.class);
            }
        });

        ThemeDM focusedTheme;
        // If several themes are flagged, the last one wins because each match overwrites
        // focusedPosition.
        for (int i = 0; i < this.themes.size(); i++) {

            focusedTheme = this.themes.get(i);
            if (focusedTheme.selected) focusedPosition = i;

        }


        (((ThemeViewModel) this.themeViewModel.getValue()).themeLive).observe(backgroundsFragment.getViewLifecycleOwner(), new Observer() {

            @Override
            public void onChanged(Object o) {
                // The emitted value is unboxed to int, so it must not be null; each id is handed
                // to selectTheme. Reading the lazy view model to register this observer creates it
                // right away, tied to the fragment's view lifecycle.
                int themeID = (int) o;
                selectTheme(ThemeAdapter.this,themeID);
            }
        });
    }


    /**
     * Fails fast with an exception when there is no current destination, and does nothing unless
     * it is the themes screen. The action carries the row position and its theme id, e.g. row 4
     * holding theme 12 passes position=4 and themeId=12, and is navigated through the parent
     * fragment's controller.
     */
    public static final void navigateToTheme(ThemeAdapter adapter, int position) {
        NavController controller = NavHostFragment.findNavController(adapter.backgroundsFragment);
        NavDestination destination = controller.getCurrentDestination();
        Intrinsics.checkNotNull(destination);
        if (destination.getId() == R.id.themes) {
            ActionThemesToBrowseThemeDialogFragment action =
                    new ActionThemesToBrowseThemeDialogFragment(null);
            action.arguments.put("position", position);

            action.arguments.put("themeId", adapter.themes.get(position).id);
            NavHostFragment.findNavController(adapter.backgroundsFragment.requireParentFragment()).navigate(action);
        }
    }




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View mView = LayoutInflater.from(context).inflate(R.layout.theme_layout, viewGroup, false);

        return new ThemeViewHolder(mView);
    }

    public static final RemoteConfigManager getFeatureFlags(ThemeAdapter adapter) {
        return ((RemoteConfigManager) adapter.featureFlags.getValue());
    }




    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder viewHolder = (ThemeViewHolder) holder;

        // getIdentifier resolves the drawable by name and returns 0 when no such drawable exists.
        int image_res = context.getResources().
                getIdentifier(themes.get(position).imageName, "drawable",
                        context.getPackageName());


        TextView textView = viewHolder.themeDummyText;
        // The sample text is hidden on theme cards; its colour is still set below from
        // darkBackground, except for the "no_theme" entry.
        textView.setVisibility(View.GONE);

        if (!Intrinsics.areEqual(themes.get(position).imageName, "no_theme") ){
            if (themes.get(position).darkBackground)
                viewHolder.themeDummyText.setTextColor(ContextCompat.getColor(context, R.color.uq_white));
            else
                viewHolder.themeDummyText.setTextColor(ContextCompat.getColor(context, R.color.uq_black));
        }



        // Thumbnails are downscaled to 100 by 150 pixels.
        Glide.with(context).load(image_res).override(100, 150).into(viewHolder.themeBgImage);


        MaterialCardView mCardView = viewHolder.themeCard;


        // The check state comes from the stored theme id, not from the selected flag, so a rebind
        // after selectTheme picks up the saved id.
        mCardView.setChecked(themes.get(position).id == ((FormatPreferences) preferences.getValue()).getThemeId());

        mCardView.setOnClickListener(new ThemeCardClickListener(mCardView, ThemeAdapter.this, position));

        //Hide Lock Icon if the theme is free, premium access is active or the remote flag says so

        if (themes.get(position).premium) {
            // Shown only for a premium theme while the "no_lock_icon" remote flag is off and the
            // user lacks premium access; INVISIBLE keeps the icon's space.
            if (!getFeatureFlags(this).getBoolean("no_lock_icon") && !hasPremiumAccess ) {
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lockIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.lockIcon.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return themes.size();
    }


    /**
     * Example: focusedPosition 2 and themeID matching index 5: the id is written to preferences,
     * only index 5 keeps selected, rows 2 and 5 are rebound and focusedPosition becomes 5. If no
     * theme has that id, every flag is cleared and row 0 is treated as the new position.
     */
    public static final void selectTheme(ThemeAdapter adapter, int themeID){

        int selectedPosition = 0;


        ((FormatPreferences)adapter.preferences.getValue()).getPrefs().putInt("selected_theme_id",
                themeID);

        Log.d("MESAJLARIM", "Adapter Notification " + themeID);


        for (int i = 0; i < adapter.themes.size(); i++) {

            if (adapter.themes.get(i).id == themeID) {
                selectedPosition = i;
                adapter.themes.get(i).selected = true;
            } else
                adapter.themes.get(i).selected = false;
        }

        // Clears the previous card's flag unless it is the new one.
        if (adapter.focusedPosition != selectedPosition) adapter.themes.get(adapter.focusedPosition).selected = false;
        // Both rows are notified, even when they are the same index, so the card that lost the
        // check and the card that gained it both redraw.
        adapter.notifyItemChanged(adapter.focusedPosition);
        adapter.notifyItemChanged(selectedPosition);
        adapter.focusedPosition = selectedPosition;


        ((WidgetUpdater)adapter.widgetUpdater.getValue()).updateWidgets();

    }



}
