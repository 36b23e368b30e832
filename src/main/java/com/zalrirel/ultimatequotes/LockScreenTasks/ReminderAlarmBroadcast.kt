/*
 * Alarm receiver that supplies the base class with lock-screen settings, a quote Realm opened
 * through the migration helper and a scheduler. alarmIntent targets this same receiver with the
 * action used by LockScreenAlarmWorker, so alarms scheduled here arrive back at this receiver.
 */
package com.zalrirel.ultimatequotes.LockScreenTasks

import android.content.Intent
import app.lockscreen.AlarmScheduler
import app.modules.lockscreen.LockScreenAlarmReceiver
import app.lockscreen.LockScreenSettings
import io.realm.Realm
import app.prefs.PrefReader
import app.realm.migration.RealmMigrationHelper
import com.zalrirel.ultimatequotes.DataModels.QuoteDM

class ReminderAlarmBroadcast : LockScreenAlarmReceiver() {

    /**
     * The getter delegates to the lazy repository, so the first read opens the Realm.
     */
    val quoteStore: Realm
        get() = quoteRepository
    //This is used to read data from the old shared prefs data
    private val oldSharedPrefsHandler by lazy {
        PrefReader(context)
    }

    //Whether the "newuser" shared prefs exist
    private val isNewUser by lazy {
        PrefReader.hasSharedPrefs(context, "newuser")
    }

    private val oldVersionCode by lazy {
        // Only read when the "newuser" prefs file exists. Otherwise the value is 0.
        if (isNewUser) {
            oldSharedPrefsHandler.readPref(PrefReader.VERSION_CODE).asInt()
        } else {
            0
        }
    }

    override val lockScreenSettings by lazy {
        LockScreenSettings(context)
    }

    //Quote Realm created through the Realm migration helper
    private val quoteRepository by lazy {
        RealmMigrationHelper(context).getRealmInstance()
    }

    private var quote: QuoteDM? = null

    private val alarmIntent by lazy {
        val intent = Intent(context, ReminderAlarmBroadcast::class.java)
        intent.action = "com.zalrirel.locscreen.ALARM"
        intent
    }

    override val alarmHelper by lazy {
        AlarmScheduler(context, alarmIntent)
    }
}
