/*
 * Supplies the update service's notification and its sync work. Tapping the notification opens
 * MainActivity, and its Close action sends an intent back to this same service. The long-running
 * task starts Realm syncing in a coroutine and does not wait for it. All intents and helpers are
 * lazy, so they are built only on first use, once the service context exists.
 */
package com.zalrirel.ultimatequotes.UpdateTasks

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import app.realm.migration.RealmMigrationHelper
import app.update.UpdateNotificationService
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateService: UpdateNotificationService() {

    private val mainActivityIntent by lazy {
        Intent(this, MainActivity::class.java)
    }
    private val mainActivityPendingIntent by lazy {
        // Request code 1022 with FLAG_UPDATE_CURRENT reuses a matching pending intent and
        // refreshes its extras rather than creating a second one; FLAG_IMMUTABLE is required when
        // targeting Android 12 or later.
        PendingIntent.getActivity(this, 1022, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
    private val syncManager by lazy {

        RealmMigrationHelper(this)
    }

    private val serviceIntent by lazy {
        Intent(this, UpdateService::class.java)
    }
    private val servicePendingIntent: PendingIntent by lazy {
        // FLAG_CANCEL_CURRENT cancels any earlier pending intent with request code 0 before making
        // a new one, so older Close actions stop firing.
        PendingIntent.getService(this, 0, serviceIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun createNotification(updateChannelId: String): Notification {
        val notificationBuilder = NotificationCompat.Builder(this, updateChannelId)

        notificationBuilder.setContentTitle("Ultimate Quotes Database Syncronize Service")
        notificationBuilder.setSmallIcon(R.drawable.lock_screen_quote_icon)
        notificationBuilder.setContentIntent(mainActivityPendingIntent)
        notificationBuilder.addAction(R.drawable.close_icon, "Close", servicePendingIntent)
        // A null style leaves the notification with the plain title-only layout.
        notificationBuilder.setStyle(null)

        return notificationBuilder.build()
    }

    override fun longRunningUpdateTask() {

        Log.d("MESAJLARIM", "Called here")

        // launch returns at once, so this method ends before syncRealms completes; the sync runs
        // on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            syncManager.syncRealms()
        }
    }

}
