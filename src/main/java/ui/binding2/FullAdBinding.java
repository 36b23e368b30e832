/*
 * Holds the views of the full native ad layout as final fields; FullAdViewHolder reads them to
 * register asset views on adView.
 */
package ui.binding2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class FullAdBinding {
    public final NativeAdView adView;
    public final TextView advertiser;
    public final TextView body;
    public final Button callToAction;
    public final TextView headline;
    public final ImageView icon;
    public final MediaView media;
    public final TextView price;
    public final RatingBar starRating;
    public final TextView store;
    public final ConstraintLayout rootView;

    /**
     * Arguments are positional and ordered differently from the fields, so callers must follow
     * this signature exactly. adAttribution, topLayout, iconLayout, priceLayout and storeLayout
     * are accepted but not stored, leaving only rootView and ten ad views reachable.
     */
    public FullAdBinding(ConstraintLayout rootView, TextView adAttribution, TextView price, TextView store, ConstraintLayout topLayout, TextView body, ConstraintLayout iconLayout, Button callToAction, ImageView icon, MediaView media, ConstraintLayout priceLayout, ConstraintLayout storeLayout, NativeAdView adView, TextView advertiser, RatingBar starRating, TextView headline) {
        super();
        this.rootView = rootView;
        this.price = price;
        this.store = store;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.media = media;
        this.adView = adView;
        this.advertiser = advertiser;
        this.starRating = starRating;
        this.headline = headline;
    }
}
