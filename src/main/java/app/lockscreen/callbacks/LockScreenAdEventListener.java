/*
 * Sends lock screen ad clicks and impressions to the fragment's analytics; each callback builds a
 * new Bundle of ad type and online flag, and the two differ only in the event name,
 * in_app_ads_clicked or in_app_ads_impression.
 */
package app.lockscreen.callbacks;

import android.os.Bundle;
import app.inappads.AnalyticsTracker;
import com.zalrirel.ultimatequotes.Activities.LockScreenFragment;

public final class LockScreenAdEventListener implements AnalyticsTracker {
    public final LockScreenFragment owner;

    public LockScreenAdEventListener(LockScreenFragment lockScreenFragment) {
        this.owner=lockScreenFragment;
    }
    @Override
    public void onAdClicked(String adType, boolean isOnline, String place) {
        Bundle bundle = new Bundle();
        bundle.putString("type", adType);
        bundle.putBoolean("isInternetOn", isOnline);
        bundle.putString("place", null);
        // Analytics is fetched through getAnalytics() on every event rather than held in this
        // listener.
        owner.getAnalytics().logEvent("in_app_ads_clicked",bundle);
    }

    @Override
    public void onAdImpression(String adType, boolean isOnline, String place) {
        Bundle bundle = new Bundle();
        bundle.putString("type", adType);
        bundle.putBoolean("isInternetOn", isOnline);
        bundle.putString("place", null);
        owner.getAnalytics().logEvent("in_app_ads_impression",bundle);
    }
}
