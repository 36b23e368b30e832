/*
 * Shows a full-screen app-open ad when the app comes back to the foreground, and keeps one ad
 * loaded for the next time. The constructor hooks the manager into two sources. The per-activity
 * callbacks keep currentActivity pointing at the latest started or resumed activity. The process
 * lifecycle's start event drives onStart. onStart shows the held ad on currentActivity when no ad
 * is showing and the held one is fresh; otherwise it calls loadAd, whose callback stores the ad
 * and its load time for the next start.
 */
package com.zalrirel.ultimatequotes.Helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.quote.action.AppOpenAdListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.AdRequest;

import java.util.Date;
import java.util.Objects;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

  private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";
  public AppOpenAd.AppOpenAdLoadCallback loadCallback;
  public AppOpenAd appOpenAd = null;
  /**
   * Milliseconds since the epoch when appOpenAd arrived; it is only read once appOpenAd is
   * non-null, so the initial 0 never counts.
   */
  public long loadTime = 0;
  public Activity currentActivity;
  public static boolean isShowingAd = false;
  private final Application application;

  /** Follows the app's activities and its coming to the foreground. */
  public AppOpenManager(Application application) {
    this.application = application;
    application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }



  /**
   * Returns early while a fresh ad is held, so repeated starts don't stack requests; a failed load
   * changes no field, leaving the next start to try again.
   */
  public void loadAd() {
    // Do not load ad if there is an unused ad.
    if (isAdAvailable()) {
      return;
    }

        loadCallback=
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd ad) {
            super.onAdLoaded(ad);

            // Called when an app open ad has loaded.
            appOpenAd = ad;
            loadTime = (new Date()).getTime();
          }

          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
          }
        };

    AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }


  public boolean isAdAvailable() {
    // An ad stays fresh for 4 hours: one loaded 5 hours ago gives a difference of 18,000,000 ms,
    // not below 14,400,000, so this returns false and onStart reloads.
    return (appOpenAd != null) && wasLoadTimeLessThanNHoursAgo(4);
  }

  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    long dateDifference = (new Date()).getTime() - this.loadTime;
    long numMilliSecondsPerHour = 3600000;
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
      currentActivity = null;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {


        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            appOpenAd.setFullScreenContentCallback(new AppOpenAdListener(this));
            appOpenAd.show(currentActivity);


        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

}
