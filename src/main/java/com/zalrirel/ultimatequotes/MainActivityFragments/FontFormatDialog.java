/*
 * Lets the user pick the quote text's font, colour, size and alignment in a bottom sheet, storing
 * each choice in FormatPreferences. onViewCreated needs MainActivity's realm already open: it
 * reads the font records sorted by id and shows them as a name list or as cards over the chosen
 * theme image, depending on isPlainTheme. Both font lists extend FontListAdapter for the chosen
 * and locked checks and for refresh, and reach the dialog through its public getters and static
 * helpers. Size and alignment taps store the setting, then post a one-entry map to
 * FormatViewModel; a font refresh posts through postIdChanged instead.
 */
package com.zalrirel.ultimatequotes.MainActivityFragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.R;

import java.util.HashMap;
import java.util.List;

import app.billing.BillingPreferences;
import app.feed.ColorClickListener;
import app.feed.FontFormatDialogArgs;
import app.feed.FontImageClickListener;
import app.feed.FontTextClickListener;
import app.firebase.AnalyticsLogger;
import app.firebase.RemoteConfigManager;
import app.format.FormatPreferences;
import app.format.FormatViewModel;
import app.format.TextAlign;
import app.format.TextSize;
import app.model.EmptyRecord;
import app.model.PlaceholderRecord;
import app.quote.action.QuoteFontHelper;
import app.viewholders.ThemeViewHolder;
import io.realm.Realm;
import io.realm.Sort;
import kotlin.Lazy;
import kotlin.LazyKt;
import ui.viewmodel.ItemViewModel;

/**
 * Bottom sheet opened from a quote card's format button (argument position: the card's place in
 * the feed): the quote text's font, colour, size and alignment, kept in FormatPreferences. Each
 * change is announced through the activity's FormatViewModel, so the feed redraws its cards.
 */
public class FontFormatDialog extends BottomSheetDialogFragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Set from the navigation arguments in onViewCreated; it is 0 until then.
     */
    public int position;
    public Realm realm;
    /**
     * Sorted by id, so the adapters' positions, the click listeners' positions and
     * navigateToBrowseFont's index all refer to the same record.
     */
    public List<PlaceholderRecord> fontList;

    /**
     * Each Lazy builds its object on the first getValue; those using requireContext or
     * requireActivity throw IllegalStateException if first read before the dialog is attached.
     */
    public final Lazy<AnalyticsLogger> analytics = LazyKt.lazy(() -> new AnalyticsLogger(requireContext()));
    public final Lazy<FormatPreferences> fontSettings = LazyKt.lazy(() -> new FormatPreferences(requireContext()));
    public final Lazy<RemoteConfigManager> preferences = LazyKt.lazy(RemoteConfigManager::new);
    public final Lazy<BillingPreferences> billing = LazyKt.lazy(() -> new BillingPreferences(requireContext()));
    public final Lazy<ItemViewModel> sharedViewModel = LazyKt.lazy(() -> new ViewModelProvider(requireActivity()).get(ItemViewModel.class));
    public final Lazy<FormatViewModel> formatViewModel = LazyKt.lazy(() -> new ViewModelProvider(requireActivity()).get(FormatViewModel.class));

    /**
     * True when BillingPreferences reports either isPremium or isSubscribed; isLocked uses it.
     */
    public static boolean isPremiumUnlocked(FontFormatDialog dialog) {
        return dialog.billing.getValue().isPremium() || dialog.billing.getValue().isSubscribed();
    }

    public static RemoteConfigManager getPreferences(FontFormatDialog dialog) {
        return dialog.preferences.getValue();
    }

    /** Offers the font at this position of the list through the browse-font (reward) dialog. */
    public static void navigateToBrowseFont(FontFormatDialog dialog, int position) {
        Bundle bundle = new Bundle();
        // Sends the record's id, not its list position: with fonts of ids 1, 4 and 9, position 2
        // sends 9.
        bundle.putInt("fontId", dialog.getFontList().get(position).getId());
        NavHostFragment.findNavController(dialog).navigate(R.id.browseFontDialogFragment, bundle);
    }

    public AnalyticsLogger getAnalytics() {
        return analytics.getValue();
    }

    public FormatPreferences getFontSettings() {
        return fontSettings.getValue();
    }

    public FormatViewModel getFormatViewModel() {
        return formatViewModel.getValue();
    }

    public List<PlaceholderRecord> getFontList() {
        return fontList;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.font_format_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // requireArguments throws if the dialog was opened without arguments.
        position = FontFormatDialogArgs.fromBundle(requireArguments()).getPosition();
        realm = ((MainActivity) requireActivity()).realm;
        // findAll returns a live Realm result tied to the activity's Realm, and the lists read
        // records straight from it.
        fontList = realm.where(PlaceholderRecord.class).sort("id", Sort.ASCENDING).findAll();

        // Over the plain background the fonts are listed by name; over a theme image as cards on it
        RecyclerView fonts = view.findViewById(R.id.format_fonts);
        fonts.setLayoutManager(new GridLayoutManager(getContext(), 3));
        fonts.setAdapter(getFontSettings().isPlainTheme(realm) ? new FontTextAdapter(this) : new FontImageAdapter(this));

        RecyclerView colors = view.findViewById(R.id.format_colors);
        colors.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        colors.setAdapter(new ColorAdapter(this));

        // Buttons are picked by enum ordinal, so this array must follow TextSize's declaration
        // order with one id per constant: the constant at ordinal 1 wires text_size_medium, and a
        // fourth constant would fall outside the array.
        int[] sizeButtons = {R.id.text_size_small, R.id.text_size_medium, R.id.text_size_large};
        for (TextSize size : TextSize.values()) {
            // Each listener captures its own loop constant, so each button stores its own size.
            view.findViewById(sizeButtons[size.ordinal()]).setOnClickListener(v -> {
                getFontSettings().setTextSize(size);
                postFormat("text_size", size.name());
            });
        }
        // The same ordinal rule holds between this array and TextAlign.
        int[] alignButtons = {R.id.text_align_left, R.id.text_align_middle, R.id.text_align_right};
        for (TextAlign align : TextAlign.values()) {
            view.findViewById(alignButtons[align.ordinal()]).setOnClickListener(v -> {
                getFontSettings().setTextAlign(align);
                postFormat("text_align", align.name());
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opened in full, so the size and alignment rows show below the fonts and colours
        ((BottomSheetDialog) requireDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * A fresh one-entry map per tap, e.g. text_size with the chosen constant's name, so observers
     * see only the setting that changed.
     */
    private void postFormat(String key, String value) {
        HashMap<String, String> format = new HashMap<>();
        format.put(key, value);
        getFormatViewModel().postFormatChanged(format);
    }

    /** The text colours of FormatPreferences as swatches; the chosen one is checked. */
    public static class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final FontFormatDialog dialog;
        /**
         * Compared by colour value, so two equal colours in the list would both show checked.
         */
        public int selectedColor;

        public ColorAdapter(FontFormatDialog dialog) {
            this.dialog = dialog;
            // Read once, when the adapter is built.
            this.selectedColor = dialog.getFontSettings().getColorValue();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.color_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MaterialCardView card = (MaterialCardView) holder.itemView;
            // The position indexes the same colours array whose length getItemCount returns, so it
            // stays in range.
            int color = dialog.getFontSettings().getColors()[position];
            card.setCardBackgroundColor(color);
            card.setChecked(color == selectedColor);
            // The listener gets this adapter and the swatch's position rather than the colour
            // value.
            card.setOnClickListener(new ColorClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return dialog.getFontSettings().getColors().length;
        }
    }

    /** Base of the two font lists: marks the chosen font and, on refresh, tells the feed. */
    abstract static class FontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final FontFormatDialog dialog;
        public final QuoteFontHelper fontHelper;

        FontListAdapter(FontFormatDialog dialog) {
            this.dialog = dialog;
            // One helper per adapter loads the typeface for every row it binds.
            this.fontHelper = new QuoteFontHelper(dialog.requireContext());
        }

        boolean isLocked(PlaceholderRecord font) {
            // A premium font counts as locked only for a user with neither premium nor
            // subscription while the remote flag no_lock_icon_font is false; with that flag true
            // no font is locked. Only the image list shows the lock.
            return font.isPremium() && !isPremiumUnlocked(dialog) && !getPreferences(dialog).getBoolean("no_lock_icon_font");
        }

        boolean isChosen(PlaceholderRecord font) {
            // Matches by record id, so the check does not depend on the row's position.
            return font.getId() == dialog.getFontSettings().getFontId();
        }

        /**
         * Redraws every row, since the previously chosen font may be anywhere in the list, then
         * posts true through postIdChanged.
         */
        public void refresh() {
            notifyDataSetChanged();
            dialog.getFormatViewModel().postIdChanged(true);
        }

        @Override
        public int getItemCount() {
            // Counts the same Realm result that onBindViewHolder reads by position.
            return dialog.getFontList().size();
        }
    }

    /** Font names, each in its own font; the chosen one in the accent colour. */
    public static class FontTextAdapter extends FontListAdapter {
        public FontTextAdapter(FontFormatDialog dialog) {
            super(dialog);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_text_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PlaceholderRecord font = dialog.getFontList().get(position);
            TextView name = (TextView) holder.itemView;
            name.setText(font.getFontName());
            name.setTypeface(fontHelper.loadFont(font.getFontKey()));
            // Unchosen names stay black whatever text colour is stored; only the image cards use
            // that colour.
            name.setTextColor(isChosen(font) ? ContextCompat.getColor(name.getContext(), R.color.colorAccent) : Color.BLACK);
            name.setOnClickListener(new FontTextClickListener(this, position));
        }
    }

    /** Font cards over the chosen theme's image, with a lock on the locked premium fonts. */
    public static class FontImageAdapter extends FontListAdapter {
        public FontImageAdapter(FontFormatDialog dialog) {
            super(dialog);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ThemeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
            PlaceholderRecord font = dialog.getFontList().get(position);
            // The theme is looked up for each bound row; when no EmptyRecord has the stored theme
            // id, the background image view is left untouched.
            EmptyRecord theme = dialog.realm.where(EmptyRecord.class).equalTo("id", dialog.getFontSettings().getThemeId()).findFirst();
            if (theme != null) {
                // getIdentifier turns the theme name into a drawable id at runtime, and Glide
                // loads it at a size of 200 by 300 pixels.
                Glide.with(viewHolder.itemView).load(viewHolder.itemView.getResources().getIdentifier(theme.getThemeName(),
                        "drawable", viewHolder.itemView.getContext().getPackageName())).override(200, 300).into(viewHolder.themeBgImage);
            }
            viewHolder.themeDummyText.setText(font.getFontName());
            viewHolder.themeDummyText.setTypeface(fontHelper.loadFont(font.getFontKey()));
            viewHolder.themeDummyText.setTextColor(dialog.getFontSettings().getColorValue());
            viewHolder.themeCard.setChecked(isChosen(font));
            // INVISIBLE rather than GONE keeps the icon's space, so locked and unlocked cards lay
            // out alike.
            viewHolder.lockIcon.setVisibility(isLocked(font) ? View.VISIBLE : View.INVISIBLE);
            viewHolder.themeCard.setOnClickListener(new FontImageClickListener(this, position));
        }
    }
}
