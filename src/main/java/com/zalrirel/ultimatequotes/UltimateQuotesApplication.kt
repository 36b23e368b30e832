package com.zalrirel.ultimatequotes

import android.app.Application
import app.billing.BillingPreferences
import app.firebase.TokenSink
import app.remoteconfig.RemoteConfigLoader
import androidx.work.Configuration
import com.google.android.gms.ads.MobileAds
import com.zalrirel.ultimatequotes.Helpers.AppOpenManager
import io.realm.Realm

/**
 * The app's process: sets Realm up before any part of the app opens the quote database, gives
 * remote config its in-app defaults and asks for the messaging token. WorkManager (the lock-screen
 * re-arming worker) is initialised on first use with the default configuration. Free users get the
 * app-open ad when the app comes to the foreground.
 */
class UltimateQuotesApplication : Application(), Configuration.Provider {
    /**
     * WorkManager is given the default settings from this provider.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    var appOpenManager: AppOpenManager? = null

    override fun onCreate() {
        super.onCreate()
        // Runs first, so Realm is set up before the calls below or any component opens the
        // database.
        Realm.init(this)
        RemoteConfigLoader().loadDefaults()
        TokenSink().requestToken()
        MobileAds.initialize(this)
        val billing = BillingPreferences(this)
        // Decided once per process start. A purchase made while the app runs removes the app-open
        // ad only on the next start.
        if (!billing.isPremium() && !billing.isSubscribed()) appOpenManager = AppOpenManager(this)
    }
}
