package app.ads;

import ui.viewmodel.ItemViewModel;

import com.zalrirel.ultimatequotes.Activities.MainActivity;

import b.i.b.d.a.f0.b_2;

/**
 * State shared by FullScreenAdListener and RewardEarnedListener for one rewarded ad.
 */
public final class RewardPresenter {

    public final b_2 rewardedAd;

    public final ItemViewModel rewardedVideoViewModel;

    public final MainActivity mainActivity;

    /**
     * Set on reward, consumed and reset on dismissal.
     */
    public boolean rewardGranted;

    public RewardPresenter(ItemViewModel rewardedVideoViewModel, MainActivity mainActivity) {
        this.rewardedVideoViewModel = rewardedVideoViewModel;
        this.mainActivity = mainActivity;

        // Read once here; the field is final, so later changes to the selected item do not reach
        // it.
        this.rewardedAd = rewardedVideoViewModel.selectedItem.d();
    }
}
