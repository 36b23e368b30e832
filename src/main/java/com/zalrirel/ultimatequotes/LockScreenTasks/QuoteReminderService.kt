/*
 * Lock-screen service that points the base class at NewLockScreen and builds its two
 * notifications. The reminder notification opens NewLockScreen with a "fromNotification" extra
 * when tapped. The "ready" notification uses a full-screen intent that has no extra. launchIntent
 * reads theClass lazily, so configureActivity must have run before createNotification first
 * touches pendingLaunchIntent.
 */
package com.zalrirel.ultimatequotes.LockScreenTasks

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.zalrirel.lockscreen.LockScreenService
import com.zalrirel.ultimatequotes.Activities.NewLockScreen
import com.zalrirel.ultimatequotes.R

class QuoteReminderService : LockScreenService() {

   /**
    * theClass is read on first access, not at construction.
    */
   private val launchIntent by lazy {
       Intent(applicationContext, theClass).putExtra("fromNotification", "yes")
   }

    private val pendingLaunchIntent by lazy {
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, and
        // FLAG_IMMUTABLE stops receivers from changing it. NOTIFICATION_ID and
        // READY_NOTIFICATION_ID used as request codes keep the two PendingIntents distinct.
        PendingIntent.getActivity(
            applicationContext,
            NOTIFICATION_ID,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    override fun configureActivity() {
        theClass = NewLockScreen::class.java
        launchFlag = false
    }

    override fun createNotification(channelId : String): Notification {
        val builder = NotificationCompat.Builder(this, channelId)

        builder.setSmallIcon(R.drawable.lock_screen_quote_icon)

        builder.setContentTitle("Daily Quote")

        builder.setContentText("Tap to see the quote")

        builder.setPriority(NotificationCompat.PRIORITY_HIGH)

        builder.setCategory(NotificationCompat.CATEGORY_REMINDER)

        builder.setContentIntent(pendingLaunchIntent)

        return builder.build()
    }

    override fun createReadyNotification(channelId: String): Notification {
        val readyNotIntent =
            PendingIntent.getActivity(
                this,
                READY_NOTIFICATION_ID,
                Intent(
                    this,
                    NewLockScreen::class.java
                ),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val readybuilder = NotificationCompat.Builder(this, channelId)

        readybuilder.setSmallIcon(R.drawable.lock_screen_quote_icon)

        readybuilder.setContentTitle("Daily Quote Ready")

        readybuilder.setContentText("Click here to see your quote.")

        readybuilder.setPriority(NotificationCompat.PRIORITY_HIGH)

        readybuilder.setCategory(NotificationCompat.CATEGORY_REMINDER)

        // With true, the system may launch NewLockScreen directly instead of only posting the
        // notification, for example on a locked device. This intent carries no extras.
        readybuilder.setFullScreenIntent(readyNotIntent, true)

        return readybuilder.build()
    }
}
