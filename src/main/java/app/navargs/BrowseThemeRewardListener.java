package app.navargs;

import b.i.b.d.a.o_2;

import com.zalrirel.ultimatequotes.DialogueFragments.BrowseThemeDialogFragment;

/**
 * Sets the theme dialog's reward flag, read later by the ad dismissal callback.
 */
public final class BrowseThemeRewardListener implements o_2 {
    public final BrowseThemeDialogFragment fragment;

    public BrowseThemeRewardListener(BrowseThemeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUserEarnedReward(b.i.b.d.a.f0.a rewardItem) {
        this.fragment.isRewarded = true;
    }
}
