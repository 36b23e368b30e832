package app.update

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * An update service running in the foreground with the notification the subclass makes, while
 * [longRunningUpdateTask] does the work; when it is done the listener is told and the service stops.
 */
abstract class UpdateNotificationService : UpdateManager() {

    abstract fun createNotification(updateChannelId: String): Notification

    /** Does the work on the main thread or queues it there. */
    abstract fun longRunningUpdateTask()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val channelId = "update_channel"
        // Notification channels exist only from Android O; before that the notification needs no
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(channelId, "Database update", NotificationManager.IMPORTANCE_LOW))
        }
        // A service started for the foreground must call startForeground soon after it starts, so
        // this comes before the work.
        startForeground(1022, createNotification(channelId))
        longRunningUpdateTask()
        // Queued after the work the task queued on the main thread, so this runs once it is done
        Handler(Looper.getMainLooper()).post {
            listener?.onRestartRequested()
            stopForeground(true)
            stopSelf()
        }
        // If the system kills the service it is not restarted; the work runs only from an explicit
        // start.
        return START_NOT_STICKY
    }
}
