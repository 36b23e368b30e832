package app.lockscreen.callbacks;

import android.content.Context;
import android.os.Bundle;

import app.firebase.AnalyticsLogger;
import app.inappads.AnalyticsTracker;

/** Sends the in-house ad's clicks and impressions on the biography screen to analytics. */
public final class BiographyAdTracker implements AnalyticsTracker {
    public final AnalyticsLogger analytics;

    public BiographyAdTracker(Context context) {
        this.analytics = new AnalyticsLogger(context);
    }

    private void log(String event, String adType, boolean isOnline, String place) {
        Bundle bundle = new Bundle();
        bundle.putString("type", adType);
        bundle.putBoolean("isInternetOn", isOnline);
        bundle.putString("place", place);
        analytics.logEvent(event, bundle);
    }

    @Override
    public void onAdClicked(String adType, boolean isOnline, String place) {
        log("in_app_ads_clicked", adType, isOnline, place);
    }

    @Override
    public void onAdImpression(String adType, boolean isOnline, String place) {
        log("in_app_ads_impression", adType, isOnline, place);
    }
}
