package ui.adholder;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

import ui.binding2.StandaloneFeedAdBinding;

/**
 * Holds a reduced native ad card: media, headline, body and call to action only.
 */
public final class StandaloneAdViewHolder extends RecyclerView.ViewHolder {
    public final StandaloneFeedAdBinding binding;

    public StandaloneAdViewHolder(StandaloneFeedAdBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        // Registers each child with the NativeAdView so the ad library knows which view shows
        // which asset and can track clicks on them.
        NativeAdView adView = binding.adView;
        adView.setMediaView(binding.image);
        NativeAdView nativeAdView = binding.adView;
        nativeAdView.setHeadlineView(binding.headline);
        nativeAdView = binding.adView;
        nativeAdView.setBodyView(binding.body);
        nativeAdView = binding.adView;
        nativeAdView.setCallToActionView(binding.callToAction);
    }
}
