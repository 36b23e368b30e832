package ui.adholder;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

import ui.binding2.FullAdBinding;

/**
 * Holds the full native ad card, registering every asset view of its binding with the
 * NativeAdView.
 */
public final class FullAdViewHolder extends RecyclerView.ViewHolder {
    public final FullAdBinding binding;

    public FullAdViewHolder(FullAdBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        // Each asset view must be registered before an ad is bound to the NativeAdView, or that
        // asset is neither shown through it nor tracked.
        NativeAdView adView = binding.adView;
        adView.setHeadlineView(binding.headline);
        NativeAdView nativeAdView = binding.adView;
        nativeAdView.setMediaView(binding.media);
        nativeAdView = binding.adView;
        nativeAdView.setBodyView(binding.body);
        nativeAdView = binding.adView;
        nativeAdView.setAdvertiserView(binding.advertiser);
        nativeAdView = binding.adView;
        nativeAdView.setCallToActionView(binding.callToAction);
        nativeAdView = binding.adView;
        nativeAdView.setIconView(binding.icon);
        nativeAdView = binding.adView;
        nativeAdView.setStarRatingView(binding.starRating);
        nativeAdView = binding.adView;
        nativeAdView.setPriceView(binding.price);
        nativeAdView = binding.adView;
        nativeAdView.setStoreView(binding.store);
    }
}
