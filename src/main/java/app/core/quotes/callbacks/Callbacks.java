package app.core.quotes.callbacks;

/**
 * Notified when the reward of a shown ad is earned and the ad closed.
 */
public interface Callbacks {
    void onRewardEarned();
}
