/*
 * Marks the font dialog as rewarded when the user earns the ad reward; BrowseFontAdListener reads
 * isRewarded on dismissal to decide whether to apply the font.
 */
package app.navargs;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.zalrirel.ultimatequotes.DialogueFragments.BrowseFontDialogFragment;

public final class BrowseFontRewardListener implements OnUserEarnedRewardListener {
    public final BrowseFontDialogFragment fragment;

    public BrowseFontRewardListener(BrowseFontDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        this.fragment.isRewarded = true;
    }
}
