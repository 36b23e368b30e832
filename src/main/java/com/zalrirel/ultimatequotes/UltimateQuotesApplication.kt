package com.zalrirel.ultimatequotes

import android.app.Application
import io.realm.Realm

/** The app's process: sets Realm up before any part of the app opens the quote database. */
class UltimateQuotesApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Realm.init(this)
    }
}
