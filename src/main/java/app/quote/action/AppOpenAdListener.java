/*
 * Tracks an app-open ad through its full-screen lifecycle for AppOpenManager. The static
 * isShowingAd flag is raised while the ad is on screen, and dismissal drops the used ad and
 * requests another.
 */
package app.quote.action;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.zalrirel.ultimatequotes.Helpers.AppOpenManager;

public class AppOpenAdListener extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenAdListener(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;

        // An ad object is shown only once, so the old one is dropped above before a new one is
        // requested.
        appOpenManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        AppOpenManager.isShowingAd = true;
    }
}
