package app.navargs;

import b.i.b.d.a.o_2;

import com.zalrirel.ultimatequotes.DialogueFragments.BrowseFontDialogFragment;

/**
 * Marks the font dialog as rewarded; the ad listener reads the flag when the ad is dismissed.
 */
public final class BrowseFontRewardListener implements o_2 {
    public final BrowseFontDialogFragment fragment;

    public BrowseFontRewardListener(BrowseFontDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUserEarnedReward(b.i.b.d.a.f0.a rewardItem) {
        this.fragment.isRewarded = true;
    }
}
