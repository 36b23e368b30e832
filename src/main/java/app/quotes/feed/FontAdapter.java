/*
 * Backs the font picker grid: each row shows one FontDM's name drawn in that font over a thumbnail
 * of the currently stored theme, with a checked card for the stored font and a lock icon on
 * premium fonts. The constructor wires lazy helpers, reads premium status once and registers two
 * FontChangeObserver instances on the activity-scoped theme and font view models. Those observers
 * write this adapter's fields and preferences and trigger rebinds. Taps go to
 * FontItemClickListener, and openFontDialog navigates from the themes screen to the font dialog
 * for a row.
 */
package app.quotes.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingPreferences;
import app.firebase.RemoteConfigManager;
import app.format.FontViewModel;
import app.format.FormatPreferences;
import app.format.ThemeViewModel;
import app.quote.action.QuoteFontHelper;
import app.model.EmptyRecord;
import kotlin.LazyKt;
import app.viewholders.ThemeViewHolder;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.zalrirel.ultimatequotes.DataModels.FontDM;
import com.zalrirel.ultimatequotes.R;
import io.realm.Realm;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import ui.viewmodel.ItemViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public ArrayList<FontDM> fonts;
    public Realm realm;
    public Fragment fragment;
    public int selectedThemeId;
    /**
     * Holds a font id, not a list index: refreshSelection copies it from preferences and
     * onBindViewHolder compares it with each FontDM.id. It stays 0 until the first refresh.
     */
    public int selectedPosition;
    public final EmptyRecord selectedTheme;
    public final ThemeViewModel themeViewModel;
    public final Lazy typefaceLoader;
    public final Lazy purchaseManager;
    public final Lazy preferences;
    public final boolean hasPremiumAccess;
    public final Lazy sharedViewModel;
    public final FontViewModel fontViewModel;
    public final Lazy featureFlags;

    public FontAdapter(Context context, ArrayList<FontDM> fontsList, Realm realmRepository, Fragment fontsFragment) {
        this.context = context;
        this.fonts = fontsList;
        this.realm = realmRepository;
        this.fragment = fontsFragment;


        typefaceLoader = LazyKt.lazy(new Function0<QuoteFontHelper>() {
            @NotNull
            @Override
            public QuoteFontHelper invoke() {
                return new QuoteFontHelper(FontAdapter.this.context);
            }
        });
        preferences = LazyKt.lazy(new Function0<FormatPreferences>() {
            @NotNull
            @Override
            public FormatPreferences invoke() {
                return new FormatPreferences(FontAdapter.this.context);
            }
        });
        this.featureFlags = LazyKt.lazy(FontHelperProvider.INSTANCE);
        purchaseManager = LazyKt.lazy(new Function0<BillingPreferences>() {
            @NotNull
            @Override
            public BillingPreferences invoke() {
                return new BillingPreferences(context);
            }
        });
        // Evaluated once at construction, so lock icons reflect premium or subscription state as
        // of adapter creation; a later purchase only shows once a new adapter is built.
        this.hasPremiumAccess = ((BillingPreferences)purchaseManager.getValue()).isPremium() || ((BillingPreferences)purchaseManager.getValue()).isSubscribed();

        // The theme id is read here, not the font id; it keys the EmptyRecord lookup of the theme
        // shown at construction (onBindViewHolder looks up the current one for the text colour).
        this.selectedThemeId = getPreferences().getThemeId();
        this.selectedTheme = this.realm.where(EmptyRecord.class)
                .equalTo("id", selectedThemeId)
                .findFirst();

        // Both view models come from the activity's ViewModelProvider, so the fragment must
        // already be attached (requireActivity) and the same instances are shared with other
        // fragments of that activity.
        themeViewModel = new ViewModelProvider(fontsFragment.requireActivity()).get(ThemeViewModel.class);
        fontViewModel = new ViewModelProvider(fontsFragment.requireActivity()).get(FontViewModel.class);
        sharedViewModel = LazyKt.lazy(new Function0<ItemViewModel>() {
            @NotNull
            @Override
            public ItemViewModel invoke() {
                return new ViewModelProvider(fragment.requireActivity()).get(ItemViewModel.class);
            }
        });


        // getViewLifecycleOwner requires the fragment's view to exist, so the adapter must be
        // built after onCreateView; the observers stop when that view is destroyed.
        themeViewModel.themeLive.observe(fontsFragment.getViewLifecycleOwner(), new FontChangeObserver<>(0, FontAdapter.this));
       fontViewModel.fontLive.observe(fontsFragment.getViewLifecycleOwner(), new FontChangeObserver<>(1, this));

    }


    /**
     * Navigates only when the fragment's current destination is the themes screen; a null
     * destination maps to id 0 and does nothing. The dialog opens through the parent fragment's
     * NavController with the row's font id as fontId, e.g. a font with id 7 passes fontId=7.
     */
    public static final void openFontDialog(FontAdapter adapter, int position) {
        Map<String, Integer> argsMap = new HashMap<>();
        argsMap.put("fontId", adapter.fonts.get(position).id);
        NavController controller = FragmentKt.findNavController(adapter.fragment);
        NavDestination destination = controller.getCurrentDestination();
        if ((
                        (destination != null) ? destination.getId() : 0
                ) == R.id.themes) {
            NavController controller2 = NavHostFragment.findNavController(adapter.fragment.requireParentFragment());
            Bundle bundle = new Bundle();
            if (argsMap.containsKey("fontId")) {
                bundle.putInt("fontId", argsMap.get("fontId"));
            }
            controller2.navigate(R.id.action_themes_to_browseFontDialogFragment, bundle, null);
        }
    }

    /**
     * Called by the font observer after it stores a new id; reads the id back from preferences and
     * rebinds every row so only the matching card stays checked.
     */
    public final void refreshSelection() {
        selectedPosition = getPreferences().getFontId();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(context).inflate(R.layout.theme_layout, viewGroup, false);

        return new ThemeViewHolder(mView);
    }

    public static final RemoteConfigManager getFeatureFlags(FontAdapter adapter) {
        return ((RemoteConfigManager) adapter.featureFlags.getValue());
    }

    public final FormatPreferences getPreferences(){
        return ((FormatPreferences) preferences.getValue());
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ThemeViewHolder viewHolder = (ThemeViewHolder) holder;


        // Looks up the stored theme on every bind, so thumbnails follow theme changes after
        // notifyDataSetChanged.
        EmptyRecord quote = this.realm.where(EmptyRecord.class)
                .equalTo("id", getPreferences().getThemeId())
                .findFirst();


        int image_res;
        if (quote != null) {
            // Resolves the drawable by the record's image name; without a record the theme49
            // drawable is used.
            image_res = context.getResources().getIdentifier(quote.getImageName(), "drawable", context.getPackageName());
        } else {
            image_res = R.drawable.theme49;
        }

        Glide.with(context).load(image_res).override(200, 300).into(viewHolder.themeBgImage);


        TextView textView = viewHolder.themeDummyText;
        textView.setTypeface(((QuoteFontHelper) typefaceLoader.getValue()).loadFont(fonts.get(position).fontFile));
        textView.setText(fonts.get(position).name);

        // Text is white except over the "no_theme" image, where it turns black; with no theme
        // record the compared value is null, so it stays white.
        if (!Intrinsics.areEqual(quote != null ? quote.getImageName() : null, "no_theme")) {
            textView.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.uq_white));
        } else {
            textView.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.uq_black));
        }
        MaterialCardView mCardView = viewHolder.themeCard;


        // Checked when the stored font id equals this row's id; e.g. selectedPosition 3 checks
        // only the font whose id is 3.
        mCardView.setChecked(selectedPosition == fonts.get(position).id);


        // The listener keeps the bind-time position, which stays tied to this row until it is
        // rebound.
        mCardView.setOnClickListener(new FontItemClickListener(mCardView, FontAdapter.this, position));

        //Hide Lock Icon if the font is free, premium access is active or the remote flag says so

        if (fonts.get(position).premium) {
            // Shown only for a premium font while the "no_lock_icon_font" remote flag is off and
            // the user has no premium access; INVISIBLE keeps the icon's space in the layout.
            if (!getFeatureFlags(this).getBoolean("no_lock_icon_font") && !hasPremiumAccess) {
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
        return fonts.size();
    }


}
