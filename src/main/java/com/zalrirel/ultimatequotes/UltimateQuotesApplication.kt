package com.zalrirel.ultimatequotes

import android.app.Application
import app.firebase.TokenSink
import app.remoteconfig.RemoteConfigLoader
import androidx.work.Configuration
import io.realm.Realm

/**
 * The app's process: sets Realm up before any part of the app opens the quote database, gives
 * remote config its in-app defaults and asks for the messaging token. WorkManager (the lock-screen
 * re-arming worker) is initialised on first use with the default configuration.
 */
class UltimateQuotesApplication : Application(), Configuration.Provider {
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        Realm.init(this)
        RemoteConfigLoader().loadDefaults()
        TokenSink().requestToken()
    }
}
