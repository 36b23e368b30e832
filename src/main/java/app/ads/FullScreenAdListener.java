/*
 * Handles the full-screen events of a rewarded ad shown by RewardPresenter. When the ad appears,
 * it clears the view model's selected ad. When the ad is dismissed, it passes any reward earned
 * during the show to the callbacks and has the activity load the next ad.
 */
package app.ads;

import android.util.Log;

import app.core.quotes.callbacks.Callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdListener extends FullScreenContentCallback {
    public final Callbacks adController;
    public final RewardPresenter rewardedVideoState;

    public FullScreenAdListener(RewardPresenter rewardedVideoState, Callbacks adController) {
        this.rewardedVideoState = rewardedVideoState;
        this.adController = adController;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // RewardEarnedListener sets this flag during the show, and it is reset after forwarding so
        // the same reward is passed on only once.
        if (rewardedVideoState.rewardGranted) {
            adController.onRewardEarned();
            rewardedVideoState.rewardGranted = false;
        }
        rewardedVideoState.mainActivity.loadRewardedAd();
        Log.d("MESAJLARIM", "Ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("MESAJLARIM", "Ad failed to show.");

    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("MESAJLARIM", "Ad showed fullscreen content.");
        rewardedVideoState.rewardedVideoViewModel.setSelectedItem(null);
    }
}
