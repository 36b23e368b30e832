/*
 * Binds a mixed list of feed objects to three view types chosen by each item's class, and gives
 * every quote card listener objects that call back into this adapter. The sharing and barShown
 * flags, the lazily built helpers and the activity-scoped view models are shared by all rows. A
 * like goes to the server; the answer comes back through onLikeCount, which writes Realm, updates
 * the quote and rebinds its row. A failed like rebinds every row.
 */
package app.quotes.feed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;
import com.zalrirel.ultimatequotes.MainActivityFragments.BookmarkFragmentNew;
import com.zalrirel.ultimatequotes.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.billing.BillingPreferences;
import app.core.quotes.callbacks.LikeCountObserver;
import app.feed.QuoteFeedFragment;
import app.firebase.AnalyticsLogger;
import app.firebase.RemoteConfigManager;
import app.format.FormatPreferences;
import app.format.TextAlign;
import app.format.TextSize;
import app.model.FactRecord;
import app.model.PlaceholderRecord;
import app.quote.action.BiographyNavigator;
import app.quote.action.ClipboardHelper;
import app.quote.action.QuoteFontHelper;
import app.quote.action.QuoteSaveHelper;
import app.quote.action.QuoteStore;
import app.quote.action.ViewCapturer;
import app.quotes.network.QuoteLikeUpdateRequest;
import app.rateus.RateUsHelper;
import app.rateus.RateUsViewHolder;
import app.rateus.RatingListener;
import app.rateus.callback.RateUsDoneListener;
import app.viewholders.QuoteCardViewHolder;
import io.realm.Realm;
import kotlin.Lazy;
import kotlin.LazyKt;
import ui.adholder.StandaloneAdViewHolder;
import ui.binding2.StandaloneFeedAdBinding;
import ui.viewmodel.BitmapViewModel;
import ui.viewmodel.QuotesViewModel;
import unnamed.ShareClickListener;

/**
 * The feed adapter of the home, bookmark, swipe, topic and text-search screens. Its rows are the
 * fragment's feedObjects: quotes (a full card in the dark theme, a list card in the light one),
 * native ads AdManager put between them, and the rate-us card (its Float rating). Each quote card
 * carries the quote actions: like, bookmark, copy on long press, share, save, wallpaper, format,
 * open the author, and a tap that hides or shows the bottom bar (on bookmarks: opens the swipe
 * feed at that quote).
 */
public final class QuoteCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LikeCountObserver {

    public final ArrayList<QuoteDM> feedQuotes;
    /**
     * This list is the only source of rows: positions index it and view types come from each
     * item's class.
     */
    public final ArrayList<Object> feedObjects;
    public final QuoteFeedFragment fragment;
    public final Context context;
    public final Realm realm;
    public final boolean isDarkTheme;
    /** Premium or subscribed users see like counts and get images without the watermark. */
    public final boolean isPremium;
    /** While true the cards hide their buttons, so a captured card shows only the quote. */
    public boolean sharing = false;
    /** Whether the next tap on a quote hides the bottom bar (true) or shows it again (false). */
    public boolean barShown = true;

    /**
     * Each helper is built on first use and then reused across binds.
     */
    public final Lazy<QuoteStore> quoteStore;
    public final Lazy<ClipboardHelper> clipboardHelper;
    public final Lazy<RemoteConfigManager> configProvider;
    public final Lazy<ViewCapturer> viewCapturer;
    public final Lazy<QuoteSaveHelper> quoteSaveHelper;
    public final Lazy<AnalyticsLogger> analytics;
    public final Lazy<BiographyNavigator> biographyNavigator;
    public final Lazy<FormatPreferences> formatPreferences;
    public final QuotesViewModel quotesViewModel;
    public final BitmapViewModel bitmapViewModel;

    public QuoteCardAdapter(ArrayList<QuoteDM> feedQuotes, ArrayList<Object> feedObjects,
                             QuoteFeedFragment fragment, Realm realm, boolean isDarkTheme) {
        this.feedQuotes = feedQuotes;
        this.feedObjects = feedObjects;
        this.fragment = fragment;
        // The fragment must be attached when the adapter is made, because requireContext throws
        // otherwise.
        this.context = fragment.requireContext();
        this.realm = realm;
        this.isDarkTheme = isDarkTheme;
        BillingPreferences billing = new BillingPreferences(context);
        // Read once here, so a later change in billing shows only on a new adapter.
        this.isPremium = billing.isPremium() || billing.isSubscribed();
        this.quoteStore = LazyKt.lazy(() -> new QuoteStore(realm));
        this.clipboardHelper = LazyKt.lazy(() -> new ClipboardHelper(context));
        this.configProvider = LazyKt.lazy(RemoteConfigManager::new);
        this.viewCapturer = LazyKt.lazy(() -> new ViewCapturer(context));
        this.quoteSaveHelper = LazyKt.lazy(() -> new QuoteSaveHelper(fragment, this));
        this.analytics = LazyKt.lazy(() -> new AnalyticsLogger(context));
        this.biographyNavigator = LazyKt.lazy(() -> new BiographyNavigator(fragment));
        this.formatPreferences = LazyKt.lazy(() -> new FormatPreferences(context));
        // Scoped to the activity, so these are the same instances that other callers get from that
        // activity's provider.
        ViewModelProvider provider = new ViewModelProvider(fragment.requireActivity());
        this.quotesViewModel = provider.get(QuotesViewModel.class);
        this.bitmapViewModel = provider.get(BitmapViewModel.class);
    }

    /**
     * Resolves the lazy logger, building it on first call.
     */
    public static AnalyticsLogger getAnalytics(QuoteCardAdapter adapter) {
        return adapter.analytics.getValue();
    }

    public static BiographyNavigator getBiographyNavigator(QuoteCardAdapter adapter) {
        return adapter.biographyNavigator.getValue();
    }

    @Override
    public int getItemCount() {
        return feedObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = feedObjects.get(position);
        // Float means the rate-us card and NativeAd means an ad; anything else must be a QuoteDM,
        // because onBindViewHolder casts it to one.
        if (item instanceof Float) return 2;
        if (item instanceof NativeAd) return 1;
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            return new StandaloneAdViewHolder(StandaloneFeedAdBinding.inflate(inflater, parent, false));
        } else if (viewType == 2) {
            return new RateUsViewHolder(inflater.inflate(R.layout.in_app_rate_us_feed_card, parent, false));
        }
        View view = inflater.inflate(R.layout.quote_card_layout, parent, false);
        if (isDarkTheme) {
            // One quote fills the screen over the theme background; the list reaches below the screen by
            // the toolbar's height and under the bottom bar, so its buttons are lifted above both
            view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The 128 dp padding becomes pixels by density, so at density 2.75 it is 352 px; the
            // int cast truncates any fraction.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                    (int) (128 * context.getResources().getDisplayMetrics().density));
        } else {
            view.setBackgroundColor(Color.WHITE);
        }
        return new QuoteCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from the item, so the bind matches the holder that
        // onCreateViewHolder made for it.
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            StandaloneAdViewHolder adViewHolder = (StandaloneAdViewHolder) holder;
            NativeAd feedAd = (NativeAd) feedObjects.get(position);
            NativeAdView adView = adViewHolder.binding.adView;
            ((TextView) adView.getHeadlineView()).setText(feedAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(feedAd.getBody());
            ((Button) adView.getCallToActionView()).setText(feedAd.getCallToAction());
            adView.getMediaView().setMediaContent(feedAd.getMediaContent());
            // The asset texts are filled before setNativeAd registers the ad with its view.
            adView.setNativeAd(feedAd);
            return;
        }
        if (viewType == 2) {
            RateUsViewHolder rateUsHolder = (RateUsViewHolder) holder;
            float rating = (Float) feedObjects.get(position);
            // A stored 0 leaves the bar's current rating untouched.
            if (rating != 0) rateUsHolder.ratingBar.setRating(rating);
            // Only the home feed carries the card; the stars the user gives go to it
            rateUsHolder.ratingBar.setOnRatingBarChangeListener(new RatingListener(new RateUsHelper(fragment, (RateUsDoneListener) fragment)));
            return;
        }
        // Every other row is a quote.
        bindQuote((QuoteCardViewHolder) holder, (QuoteDM) feedObjects.get(position), position);
    }

    private void bindQuote(QuoteCardViewHolder holder, QuoteDM quote, int position) {
        View card = holder.itemView;
        // On the plain background (no_theme) and on light cards the text is black
        boolean lightBackground = !isDarkTheme || formatPreferences.getValue().isPlainTheme(realm);
        // Dark cards take the text color chosen in the format settings.
        int textColor = lightBackground ? Color.BLACK : formatPreferences.getValue().getColorValue();

        holder.quoteText.setText(quote.quote);
        holder.quoteText.setTextColor(textColor);
        applyFormat(holder.quoteText);
        holder.authorName.setTextColor(textColor);
        // The scrim is the opposite shade of the background, so it stands out against it.
        holder.lineScrim.setBackgroundResource(lightBackground ? R.drawable.line_scrim_black : R.drawable.line_scrim_white);

        if (quote.author != null) {
            holder.authorName.setText(quote.author.name);
            // Dark full-screen cards and light list cards use different listener classes.
            holder.authorName.setOnClickListener(isDarkTheme
                    ? new AuthorNameClickListener(quote.author, holder.authorName, this, quote)
                    : new ListCardAuthorClickListener(quote.author, holder.authorName, this, quote));
            holder.authorImage.setVisibility(View.VISIBLE);
            // The URL comes from a string resource filled with the remote-config link and the
            // author id, and is loaded at 128×128, cropped to a circle.
            Glide.with(context)
                    .load(context.getString(R.string.author_img_url,
                            configProvider.getValue().getString("quote_feed_author_images_link"), quote.author.id))
                    .override(128, 128).circleCrop().placeholder(R.drawable.place_holder_user)
                    .into(holder.authorImage);
            holder.authorImage.setOnClickListener(new AuthorImageClickListener(holder.authorImage, this, quote));
        } else {
            // A recycled holder may still hold an earlier author's text and listeners, so each is
            // cleared here. INVISIBLE keeps the image's space in the layout.
            holder.authorName.setText("");
            holder.authorName.setOnClickListener(null);
            holder.authorImage.setVisibility(View.INVISIBLE);
            holder.authorImage.setOnClickListener(null);
        }

        // A tap hides or shows the bottom bar; on the bookmarks screen it opens the swipe feed there
        View.OnClickListener tap = fragment instanceof BookmarkFragmentNew
                ? new OpenSwipeFeedClickListener(this, quote) : new BottomNavToggleListener(this, quote);
        // The same listener goes on the card and on the text, so a tap on either acts alike.
        card.setOnClickListener(tap);
        holder.quoteText.setOnClickListener(tap);
        View.OnLongClickListener copy = isDarkTheme
                ? new QuoteLongClickListener(this, quote) : new QuoteLongPressListener(this, quote);
        card.setOnLongClickListener(copy);
        holder.quoteText.setOnLongClickListener(copy);

        TextView likeCount = card.findViewById(R.id.quoteLikeCount);
        likeCount.setTextColor(textColor);
        // likeCount is a String, replaced with the server total in onLikeCount.
        likeCount.setText(quote.likeCount);
        likeCount.setVisibility(isPremium ? View.VISIBLE : View.INVISIBLE);

        // The old listener is removed first, so the programmatic setChecked below cannot fire a
        // recycled row's listener for another quote.
        holder.quoteLike.setOnCheckedChangeListener(null);
        holder.quoteLike.setChecked(quote.userData.liked);
        holder.quoteLike.setOnCheckedChangeListener(new LikeListener(quote, position));

        holder.quoteBookmark.setOnCheckedChangeListener(null);
        holder.quoteBookmark.setChecked(quote.userData.bookmarked);
        holder.quoteBookmark.setOnCheckedChangeListener(isDarkTheme
                ? new BookmarkListener(this, quote) : new ListCardBookmarkListener(this, quote));

        // The format box is reset to unchecked on every bind, whatever state it had before.
        CheckBox format = card.findViewById(R.id.quote_format);
        format.setOnCheckedChangeListener(null);
        format.setChecked(false);
        format.setOnCheckedChangeListener(new FontFormatClickListener(this, position));

        // Share and save use the same listener class, told apart by its first argument.
        holder.quoteShare.setOnClickListener(new ShareClickListener(1, position, this, quote));
        holder.saveToGalleryButton.setOnClickListener(new ShareClickListener(0, position, this, quote));
        ImageButton wallpaper = card.findViewById(R.id.quote_wallpaper);
        // The row is redrawn with sharing set, and the capture is posted so that it runs after
        // this click returns, once the redraw has been requested.
        wallpaper.setOnClickListener(v -> {
            // The card is redrawn without its buttons first, then captured as the wallpaper
            sharing = true;
            notifyItemChanged(position);
            fragment.requireView().post(new WallpaperSetter(position, WallpaperManager.getInstance(context),
                    new QuotesAdapterState(this, bitmapViewModel), new HashMap()));
        });

        // While sharing, every button is hidden. Otherwise all show except the like count for
        // non-premium users. For example, with sharing false and isPremium false, the count is
        // INVISIBLE and the rest are VISIBLE.
        int buttons = sharing ? View.INVISIBLE : View.VISIBLE;
        for (View button : new View[]{holder.quoteLike, likeCount, card.findViewById(R.id.kalp),
                holder.quoteBookmark, format, holder.quoteShare, holder.saveToGalleryButton, wallpaper}) {
            button.setVisibility(button == likeCount && !isPremium ? View.INVISIBLE : buttons);
            // the labelled buttons read like the quote over the theme
            if (button instanceof TextView) ((TextView) button).setTextColor(textColor);
        }
    }

    /** The font, size and alignment chosen in the format settings. */
    private void applyFormat(TextView text) {
        // The font is looked up in Realm by the saved id, and a missing record passes null to
        // loadFont.
        FormatPreferences format = formatPreferences.getValue();
        PlaceholderRecord font = realm.where(PlaceholderRecord.class).equalTo("id", format.getFontId()).findFirst();
        text.setTypeface(new QuoteFontHelper(context).loadFont(font != null ? font.getFontKey() : null));
        TextSize size = format.getTextSize();
        // SMALL maps to 18, LARGE to 28 and anything else to 22, in sp, the default unit of
        // setTextSize.
        text.setTextSize(size == TextSize.SMALL ? 18 : size == TextSize.LARGE ? 28 : 22);
        TextAlign align = format.getTextAlign();
        // LEFT maps to START, RIGHT to END, and anything else to CENTER.
        text.setGravity(align == TextAlign.LEFT ? Gravity.START : align == TextAlign.RIGHT ? Gravity.END : Gravity.CENTER);
    }

    /**
     * A pressed like asks the like server to add or take one; the count it answers comes back
     * through onLikeCount, which stores the like.
     */
    final class LikeListener implements CompoundButton.OnCheckedChangeListener {
        final QuoteDM quote;
        /**
         * Taken at bind time and sent with the request, so the answer can find its row again.
         */
        final int position;

        LikeListener(QuoteDM quote, int position) {
            this.quote = quote;
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isPressed skips changes made in code, and the liked check skips a change to the
            // state already stored. For example, if liked is false and the user checks the box, a
            // request goes out with delta 1.
            if (buttonView.isPressed() && quote.userData.liked != isChecked) {
                new QuoteLikeUpdateRequest(context).sendLikeUpdate(quote.id, position, isChecked, isChecked ? 1 : -1,
                        QuoteCardAdapter.this);
            }
        }
    }

    @Override
    public void onLikeCount(int totalLikes, int position, boolean isLiked) {
        // The list may have changed while the request was out, so a position past the end, or one
        // that now holds an ad or the rate-us card, is ignored.
        if (position >= feedObjects.size() || !(feedObjects.get(position) instanceof QuoteDM)) return;
        QuoteDM quote = (QuoteDM) feedObjects.get(position);
        // Realm is written only while open, but the in-memory quote below is updated either way.
        if (realm != null && !realm.isClosed()) {
            realm.executeTransaction(r -> {
                FactRecord userData = r.where(FactRecord.class).equalTo("id", quote.userData.id).findFirst();
                // The like is stored as the record's favorite flag.
                if (userData != null) userData.setFavorite(isLiked);
            });
        }
        // The server's total replaces the local count.
        quote.likeCount = String.valueOf(totalLikes);
        quote.userData.liked = isLiked;
        // Only likes are logged, not unlikes.
        if (isLiked) {
            Bundle bundle = new Bundle();
            bundle.putString("quote_item_id", quote.id);
            bundle.putString("quote_source", "Feed Quote");
            getAnalytics(this).logEvent("Liked", bundle);
        }
        // Rebinds the row, so the count and checkbox show the new state.
        notifyItemChanged(position);
    }

    /**
     * Every row is rebound, not just the one liked, and each checkbox returns to its quote's
     * stored liked value.
     */
    @Override
    public void onError(@Nullable VolleyError error) {
        // The like was not changed: the rows show the stored state again
        notifyDataSetChanged();
    }
}
