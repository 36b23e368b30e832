/*
 * Shows the rewarded ad held in the view model's selected item and links its two listeners through
 * shared state: RewardEarnedListener sets rewardGranted, and FullScreenAdListener reads and clears
 * it on dismissal.
 */
package app.ads;

import ui.viewmodel.ItemViewModel;

import com.zalrirel.ultimatequotes.Activities.MainActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.core.quotes.callbacks.Callbacks;

public final class RewardPresenter {

    public final RewardedAd rewardedAd;

    public final ItemViewModel rewardedVideoViewModel;

    public final MainActivity mainActivity;

    public boolean rewardGranted;

    public RewardPresenter(ItemViewModel rewardedVideoViewModel, MainActivity mainActivity) {
        this.rewardedVideoViewModel = rewardedVideoViewModel;
        this.mainActivity = mainActivity;

        // The ad is read only once, here, so it must already be loaded into the view model before
        // construction; a null value fails only later, when showAd calls a method on it.
        this.rewardedAd = rewardedVideoViewModel.selectedItem.getValue();
    }

    /** Shows the ad; the reward reaches callbacks when the ad is closed after it was earned. */
    public void showAd(Callbacks callbacks) {
        rewardedAd.setFullScreenContentCallback(new FullScreenAdListener(this, callbacks));
        rewardedAd.show(mainActivity, new RewardEarnedListener(this));
    }
}
