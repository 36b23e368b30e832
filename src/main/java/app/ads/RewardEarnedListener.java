/*
 * Records an earned reward by bumping the app-wide counter and marking the shared RewardPresenter,
 * so that FullScreenAdListener delivers the reward when the ad closes.
 */
package app.ads;

import app.core.AppCounters;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardPresenter state;

    public RewardEarnedListener(RewardPresenter state) {
        this.state = state;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Handle the reward.
        ++AppCounters.earnedRewardCount;
        state.rewardGranted = true;
    }
}
