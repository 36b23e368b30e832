package com.zalrirel.ultimatequotes.Helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.quotes.core.loaders.AppOpenShowCallback;

import b.i.b.d.a.l_2;
import b.i.b.d.a.v.a;
import b.i.b.d.d.g;
import b.i.b.d.g.a.ar2;
import b.i.b.d.g.a.cl2;
import b.i.b.d.g.a.hr2;
import b.i.b.d.g.a.i1;
import b.i.b.d.g.a.j1;
import b.i.b.d.g.a.jr2;
import b.i.b.d.g.a.oq2;
import b.i.b.d.g.a.u_2;
import b.i.b.d.g.a.wc;

import com.google.android.gms.internal.ads.zzyx;
import com.google.android.gms.internal.ads.zzzd;

import java.util.Date;
import java.util.Objects;

import o.s.k;
import o.s.t_2;

/**
 * Loads an app open ad and shows it each time the app comes to the foreground. It keeps the
 * activity that most recently started or resumed so the ad has something to show on.
 */
public class AppOpenManager implements k, Application.ActivityLifecycleCallbacks {

  private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";
  public a.a_2 loadCallback;
  public a appOpenAd = null;
  public long loadTime = 0;
  public Activity currentActivity;
  public static boolean isShowingAd = false;



  /**
   * Keeps at most one unused ad. A new request is sent only when there is no ad held, or the held
   * one is four hours old or more.
   */
  public void loadAd() {
    // Do not load ad if there is an unused ad.
    if (isAdAvailable()) {
      return;
    }

        loadCallback=
        new a.a_2() {
          @Override
          public void onAdLoaded(a ad) {
            super.onAdLoaded(ad);

            // Called when an app open ad has loaded.
            appOpenAd = ad;
            // The time is stored here so that isAdAvailable can later tell when this ad has gone
            // stale.
            loadTime = (new Date()).getTime();
          }

          @Override
          public void onAdFailedToLoad(l_2 measurement) {
            super.onAdFailedToLoad(measurement);
          }
        };
    i1 requestBuilder = new i1();
    requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
    j1 adRequest = new j1(requestBuilder);

    g.l(null, "Context cannot be null.");
    g.l(AD_UNIT_ID, "adUnitId cannot be null.");
    wc adapterCreator = new wc();
    oq2 requestConverter = oq2.a;
    try {
      zzyx adSize = zzyx.n();
      hr2 adClient = jr2.a.c;
      Objects.requireNonNull(adClient);
      u_2 adManager = (u_2) new ar2(adClient, null, adSize, AD_UNIT_ID, adapterCreator).d(null, false);
      zzzd appOpenConfig = new zzzd(1);
      // If the ad manager could not be created, the request is dropped quietly and loadCallback
      // never fires.
      if (adManager != null) {
        adManager.U0(appOpenConfig);
        adManager.r3(new cl2(loadCallback, AD_UNIT_ID));
        adManager.l0(requestConverter.a(null, adRequest));
      }
    } catch (RemoteException e) {
      g.a4("#007 Could not call remote method.", e);
    }
  }


  public boolean isAdAvailable() {
    // An ad loaded four or more hours ago counts as unavailable even though appOpenAd is still
    // set.
    return (appOpenAd != null) && wasLoadTimeLessThanNHoursAgo(4);
  }

  private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
    // This stays correct when loadTime is 0. The difference is then very large and exceeds the
    // limit, so no ad counts as fresh.
    long dateDifference = (new Date()).getTime() - this.loadTime;
    // 3600000 ms is one hour, so four hours is 14400000 ms.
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
      // This clears the reference whenever any activity is destroyed, not only the current one. A
      // later onStart can then pass null to the ad.
      currentActivity = null;
  }

  @t_2(o.s.g.a.ON_START)
    public void onStart() {


        // When there is no fresh ad, a new one is requested here, so the next foreground event has
        // something to show.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            new AppOpenShowCallback(this);
            appOpenAd.a(currentActivity);


        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

}
