// Stand-in for Google Mobile Ads: loads native ads; each request delivers blank native ads at once, or
// fails with a network error (code 2) while the device has no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {

    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    private final Context context;

    private AdLoader(Builder builder) {
        this.context = builder.context;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loadAds(adRequest, 1);
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetwork() == null) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(2, "Network error.", "com.google.android.gms.ads"));
                return;
            }
            // Delivers every ad asked for, even above the real library's limit of five per
            // request.
            for (int i = 0; i < maxNumberOfAds; i++) {
                if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(new NativeAd());
            }
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;
        private final Context context;

        /**
         * The ad unit id is ignored here, unlike the real builder, which requests ads for that
         * unit.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
