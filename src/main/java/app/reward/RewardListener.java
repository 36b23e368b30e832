/*
 * Receives the header layout ID, icon, title, summary and state chosen by RewardDialogHolder.
 */
package app.reward;

import android.graphics.drawable.Drawable;

public interface RewardListener {
    void onReward(int id, Drawable drawable, String title, String summary, RewardState rewardState);
}
