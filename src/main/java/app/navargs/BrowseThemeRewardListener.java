/*
 * Sets the theme dialog's isRewarded when the user earns the ad reward; BrowseThemeAdListener
 * checks that flag on dismissal before applying themeId and closing.
 */
package app.navargs;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.zalrirel.ultimatequotes.DialogueFragments.BrowseThemeDialogFragment;

public final class BrowseThemeRewardListener implements OnUserEarnedRewardListener {
    public final BrowseThemeDialogFragment fragment;

    public BrowseThemeRewardListener(BrowseThemeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
        this.fragment.isRewarded = true;
    }
}
