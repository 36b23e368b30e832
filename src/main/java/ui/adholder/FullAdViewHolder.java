/*
 * RecyclerView holder for a full native ad row. It wraps a FullAdBinding and, once at
 * construction, registers nine of the binding's views as the NativeAdView's asset views, so this
 * mapping is not repeated on each bind.
 */
package ui.adholder;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

import ui.binding2.FullAdBinding;

public final class FullAdViewHolder extends RecyclerView.ViewHolder {
    public final FullAdBinding binding;

    public FullAdViewHolder(FullAdBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        // The holder's itemView is binding.rootView, while registration targets binding.adView, a
        // separate view held by the binding.
        NativeAdView nativeAdView = binding.adView;
        nativeAdView.setHeadlineView(binding.headline);
        nativeAdView.setMediaView(binding.media);
        nativeAdView.setBodyView(binding.body);
        nativeAdView.setAdvertiserView(binding.advertiser);
        nativeAdView.setCallToActionView(binding.callToAction);
        nativeAdView.setIconView(binding.icon);
        nativeAdView.setStarRatingView(binding.starRating);
        nativeAdView.setPriceView(binding.price);
        nativeAdView.setStoreView(binding.store);
    }
}
