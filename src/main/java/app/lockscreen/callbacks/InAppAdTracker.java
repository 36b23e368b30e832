/*
 * Each callback builds a fresh Bundle with the ad type and online flag and logs it through
 * owner.analytics.getValue(); the two callbacks differ only in the event name.
 */
package app.lockscreen.callbacks;

import android.os.Bundle;
import app.inappads.AnalyticsTracker;
import com.zalrirel.ultimatequotes.Activities.Biography;

/**
 * Sends in-app ad clicks and impressions from the biography screen to analytics under fixed event
 * names.
 */
public final class InAppAdTracker implements AnalyticsTracker {
    public final Biography owner;
    public InAppAdTracker(Biography owner){
        this.owner=owner;
    }
    @Override
    public void onAdClicked(String adType, boolean isOnline, String place) {
        // A new Bundle per call means no parameters carry over between events; onAdImpression
        // fills the same three keys.
        Bundle bundle = new Bundle();
        bundle.putString("type", adType);
        bundle.putBoolean("isInternetOn", isOnline);
        bundle.putString("place", null);
        owner.analytics.getValue().logEvent("in_app_ads_clicked",bundle);
    }

    @Override
    public void onAdImpression(String adType, boolean isOnline, String place) {
        Bundle bundle = new Bundle();
        bundle.putString("type", adType);
        bundle.putBoolean("isInternetOn", isOnline);
        bundle.putString("place", null);
        owner.analytics.getValue().logEvent("in_app_ads_impression",bundle);
    }
}
