package app.modules.lockscreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.lockscreen.AlarmScheduler
import app.lockscreen.LockScreenSettings
import com.zalrirel.lockscreen.LockScreenService
import com.zalrirel.ultimatequotes.LockScreenTasks.QuoteReminderService

/**
 * Receives the lock-screen alarm: starts the reminder service, over the lock screen when the lock
 * screen is on, else as a notification only, then arms the next alarm.
 */
abstract class LockScreenAlarmReceiver : BroadcastReceiver() {

    lateinit var context: Context

    protected abstract val lockScreenSettings: LockScreenSettings

    protected abstract val alarmHelper: AlarmScheduler

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        if (lockScreenSettings.isLockScreenOk() || lockScreenSettings.isLockScreenNotificationOk()) {
            // From API 26 a service started this way must call startForeground soon after, or the
            // app is stopped.
            ContextCompat.startForegroundService(
                context,
                Intent(context, QuoteReminderService::class.java)
                    .putExtra(LockScreenService.EXTRA_LOCK_SCREEN, lockScreenSettings.isLockScreenOk())
            )
        }
        // Runs even when both are off; setNextAlarm then cancels the alarm.
        alarmHelper.setNextAlarm()
    }
}
