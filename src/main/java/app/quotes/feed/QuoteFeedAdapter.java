/*
 * Feed adapter over a mixed list in which each item's runtime type picks its row: a Float becomes
 * a rate-us card, a NativeAd becomes an ad card, and anything else is cast to QuoteDM. Quote rows
 * get like and bookmark toggles whose listeners hold this adapter and reach its items and Realm.
 * Like results come back through onLikeCount, which updates Realm and the list item and then
 * rebinds the row; onError rebinds every row. Like counts are shown only when billing reports
 * premium or a subscription, which is checked once at construction.
 */
package app.quotes.feed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding2.StandaloneFeedAdBinding;
import ui.adholder.StandaloneAdViewHolder;
import app.billing.BillingPreferences;
import app.firebase.AnalyticsLogger;
import io.realm.Realm;
import app.model.FactRecord;
import app.core.quotes.callbacks.LikeCountObserver;
import app.viewholders.QuoteViewHolder;
import app.rateus.RateUsViewHolder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;
import com.zalrirel.ultimatequotes.R;

import java.util.List;

public class QuoteFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LikeCountObserver {

    public final Activity activity;
    /**
     * Overwritten on each quote bind, so it refers to the most recently bound quote row only.
     */
    public QuoteViewHolder quoteHolder;
    /**
     * Items of mixed types; getItemViewType and the casts in onBindViewHolder depend on each entry
     * being a Float, a NativeAd or a QuoteDM.
     */
    public List<Object> items;
    public final Realm realm;
    /**
     * Computed once in the constructor, so a purchase made later is not reflected until a new
     * adapter is built.
     */
    public boolean showSource;
    public BillingPreferences adsHelper;

    public QuoteFeedAdapter(Activity activity, List<Object> items, Realm realm) {

        this.activity = activity;
        this.items = items;
        this.realm = realm;
        this.adsHelper = new BillingPreferences(activity);

        showSource = adsHelper.isPremium() || adsHelper.isSubscribed();

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * For example, a list of a QuoteDM, a NativeAd and the Float 4.0f yields view types 0, 1 and
     * 2. An item of any other type also yields 0 and is later cast to QuoteDM.
     */
    @Override
    public int getItemViewType(int position) {


        Object item = items.get(position);
        if (item instanceof Float) {
            return 2;
        }
        if (item instanceof NativeAd) {
            return 1;
        }

        return 0;
    }

    /**
     * i is the new like count, i2 the row position and z the liked state, as the assignments below
     * show. The Realm write is skipped when the Realm is null or closed, but the list item is
     * still updated and rebound.
     */
    @Override
    public void onLikeCount(int i, int i2, boolean z) {

        io.realm.BaseRealm baseRealm = realm;
        if (baseRealm != null && !baseRealm.isClosed()) {
            realm.beginTransaction();
            // The stored FactRecord is found by the quote's status id, and its favorite flag is
            // set to mirror the like.
            FactRecord quoteRecord = realm.where(FactRecord.class).equalTo("id", ((QuoteDM) items.get(i2)).status.id).findFirst();
            quoteRecord.setFavorite(z);
            realm.commitTransaction();
        }

        ((QuoteDM) items.get(i2)).likeCount = String.valueOf(i);
        ((QuoteDM) items.get(i2)).status.liked = z;
        // Only likes are logged; an unlike (z false) sends no event.
        if (z) {
            AnalyticsLogger analyticsLogger = new AnalyticsLogger(activity);
            Bundle bundle = new Bundle();
            bundle.putString("quote_item_id", String.valueOf(((QuoteDM) items.get(i2)).id));
            bundle.putString("quote_source", "Feed Quote");
            analyticsLogger.logEvent("Liked", bundle);
        }
        // The row is rebound so its count and toggle show the values just stored in the item.
        notifyItemChanged(i2);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        if (viewType == 0) {
            quoteHolder = (QuoteViewHolder) holder;
            QuoteDM quote = (QuoteDM) items.get(position);

            // Quote
            quoteHolder.quoteText.setText(((QuoteDM) items.get(position)).text);


            // Quote like count

            if (showSource) {
                quoteHolder.quoteLikeCount.setVisibility(View.VISIBLE);
                // likeCount is already a string; onLikeCount stores it with String.valueOf.
                quoteHolder.quoteLikeCount.setText(quote.likeCount);
            } else {
                // INVISIBLE rather than GONE keeps the count's space, so the row layout is the
                // same for every user.
                quoteHolder.quoteLikeCount.setVisibility(View.INVISIBLE);
            }

            // setChecked runs before the new listener is attached, so only a listener left on this
            // recycled toggle from an earlier bind can see this change. The new listener sees only
            // later toggles.
            quoteHolder.quoteLike.setChecked(quote.status.liked);
            quoteHolder.quoteLike.setOnCheckedChangeListener(new QuoteCheckListener(this, quote, position));

            // Bookmark

            quoteHolder.quoteBookmark.setChecked(quote.status.bookmarked);
            quoteHolder.quoteBookmark.setOnCheckedChangeListener(new BookmarkCheckListener(this, quote, position));


        }

        if (viewType == 2) {
            RateUsViewHolder holder1 = (RateUsViewHolder) holder;
            // A stored rating of 0 skips setRating and leaves the bar as it is.
            if ((float) items.get(position) != 0) {
                holder1.ratingBar.setRating((float) items.get(position));
            }
            holder1.ratingBar.setOnRatingBarChangeListener(new RateUsListener(this, position));

        }

        // The ad's headline, body, call-to-action text and media are copied into the views before
        // setNativeAd registers the ad with the view.
        if (viewType == 1) {
            StandaloneAdViewHolder adViewHolder = (StandaloneAdViewHolder) holder;
            NativeAd feedAd = (NativeAd) items.get(position);

            // set ad text into views
            NativeAdView adView = adViewHolder.binding.adView;

            ((TextView) adView.getHeadlineView()).setText(feedAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(feedAd.getBody());
            ((Button) adView.getCallToActionView()).setText(feedAd.getCallToAction());

            // Apply changes and media
            adView.getMediaView().setMediaContent(feedAd.getMediaContent());
            adView.getMediaView().setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            adView.setNativeAd(feedAd);
        }
    }


    /**
     * View types 0 and unknown values both get the quote layout, matching getItemViewType's
     * fallback to 0.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        if (viewType == 0) {
            return new QuoteViewHolder(

                    inflater.inflate(R.layout.biography_quote_layout, parent, false)
            );
        } else if (viewType == 1) {
            return new StandaloneAdViewHolder(
                    StandaloneFeedAdBinding.inflate(inflater, parent, false)
            );
        } else if (viewType == 2) {
            return new RateUsViewHolder(
                    inflater.inflate(R.layout.in_app_rate_us_feed_card, parent, false)
            );
        } else {
            return new QuoteViewHolder(
                    inflater.inflate(R.layout.biography_quote_layout, parent, false)
            );
        }


    }

    /**
     * notifyDataSetChanged is used because the error carries no row position.
     */
    @Override
    public void onError(VolleyError error) {
        // The like was not changed: the rows show the stored state again
        notifyDataSetChanged();
    }
}
