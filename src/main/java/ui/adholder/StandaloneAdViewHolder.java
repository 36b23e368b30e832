/*
 * RecyclerView holder for a compact native ad. It wraps a StandaloneFeedAdBinding and registers
 * only media, headline, body and call-to-action with the NativeAdView. That binding keeps no views
 * for icon, advertiser, rating, price or store.
 */
package ui.adholder;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

import ui.binding2.StandaloneFeedAdBinding;

public final class StandaloneAdViewHolder extends RecyclerView.ViewHolder {
    public final StandaloneFeedAdBinding binding;

    public StandaloneAdViewHolder(StandaloneFeedAdBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        NativeAdView nativeAdView = binding.adView;
        nativeAdView.setMediaView(binding.image);
        nativeAdView.setHeadlineView(binding.headline);
        nativeAdView.setBodyView(binding.body);
        nativeAdView.setCallToActionView(binding.callToAction);
    }
}
