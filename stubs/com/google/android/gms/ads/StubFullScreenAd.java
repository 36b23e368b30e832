// Not part of Google Mobile Ads: what this stand-in's full-screen ads (app-open, rewarded, rewarded
// interstitial) share. Loading one always succeeds at once (a blank ad). Showing one runs its whole
// life on the main thread: shown, the reward earned (for a rewarded kind), dismissed. An ad shows
// only once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class StubFullScreenAd {

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected StubFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <AdT> void loaded(AdLoadCallback<AdT> callback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (shown || activity == null) {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 0,
                        shown ? "The ad has already been shown." : "No activity to show the ad on.", "com.google.android.gms.ads"));
                return;
            }
            shown = true;
            Log.i("MobileAds", "full-screen ad " + adUnitId + " shown on " + activity.getLocalClassName());
            if (callback != null) callback.onAdShowedFullScreenContent();
            // The reward comes as soon as the ad shows; the real SDK grants it only after the user
            // has watched enough.
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "reward";
                }
            });
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
