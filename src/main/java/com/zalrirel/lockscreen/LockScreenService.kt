/*
 * Runs in the foreground and, when started with EXTRA_LOCK_SCREEN true, waits for the screen to go
 * off. Every start calls configureActivity first, so theClass and launchFlag can be set there
 * before onScreenEvent reads them. A start with the screen already off handles the event at once.
 * Otherwise one receiver is registered and kept in the companion object until onDestroy
 * unregisters it.
 */
package com.zalrirel.lockscreen

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Notification
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import app.lockscreen.ScreenEvent

/**
 * Foreground service of a lock-screen reminder: shows [createNotification] while it runs and, in
 * lock-screen mode, posts [createReadyNotification] (whose full-screen intent opens [theClass] over
 * the keyguard) once the screen is off, or starts [theClass] itself when [launchFlag] is set.
 */
abstract class LockScreenService : Service() {

    lateinit var theClass: Class<*>

    var launchFlag = false

    abstract fun configureActivity()

    abstract fun createNotification(channelId: String): Notification

    abstract fun createReadyNotification(channelId: String): Notification

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        configureActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Daily Quote", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        startForeground(NOTIFICATION_ID, createNotification(CHANNEL_ID))
        // A null intent or a missing extra counts as false, so such a start only shows the
        // foreground notification.
        if (intent?.getBooleanExtra(EXTRA_LOCK_SCREEN, false) == true) {
            if (!(getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive) {
                onScreenEvent(ScreenEvent.SCREEN_OFF)
            } else if (lockScreenReceiver == null) {
                lockScreenReceiver = object : BroadcastReceiver() {
                    // The enum name is the action's text after its last dot, e.g.
                    // android.intent.action.SCREEN_OFF gives SCREEN_OFF; valueOf throws if
                    // ScreenEvent has no constant of that name.
                    override fun onReceive(context: Context, intent: Intent) =
                        onScreenEvent(ScreenEvent.valueOf(intent.action!!.substringAfterLast('.')))
                }
                registerReceiver(lockScreenReceiver, IntentFilter().apply {
                    addAction(Intent.ACTION_SCREEN_OFF)
                    addAction(Intent.ACTION_SCREEN_ON)
                    addAction(Intent.ACTION_USER_PRESENT)
                })
            }
        }
        return START_NOT_STICKY
    }

    /** The quote is made ready when the screen goes off, so it is there when the phone is woken. */
    private fun onScreenEvent(event: ScreenEvent) {
        if (event != ScreenEvent.SCREEN_OFF) return
        if (launchFlag) {
            // A service has no task of its own, so the activity needs FLAG_ACTIVITY_NEW_TASK to
            // start.
            startActivity(Intent(this, theClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            NotificationManagerCompat.from(this).notify(READY_NOTIFICATION_ID, createReadyNotification(CHANNEL_ID))
        }
    }

    override fun onDestroy() {
        lockScreenReceiver?.let { unregisterReceiver(it) }
        lockScreenReceiver = null
        // The ready notification is cancelled as well, so it does not stay behind once the service
        // is gone.
        NotificationManagerCompat.from(this).cancel(READY_NOTIFICATION_ID)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_LOCK_SCREEN = "lockScreen"
        const val CHANNEL_ID = "daily_quote"
        const val NOTIFICATION_ID = 7022
        const val READY_NOTIFICATION_ID = 2022

        var lockScreenReceiver: BroadcastReceiver? = null
    }
}
