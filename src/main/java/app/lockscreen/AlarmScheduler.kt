package app.lockscreen

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.AlarmManagerCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Arms the lock-screen alarm (the given broadcast intent) at the start of the next period the user
 * chose in the "LockScreen" prefs, and keeps a periodic worker that re-arms it.
 */
class AlarmScheduler(private val context: Context, private val intent: Intent) {

    private val settings by lazy { LockScreenSettings(context) }

    private val alarmManager by lazy { context.getSystemService(Context.ALARM_SERVICE) as AlarmManager }

    /**
     * Built on each access; the same request code 0 and intent give the same pending intent, so
     * cancel clears the alarm set earlier.
     */
    private val pendingIntent: PendingIntent
        get() = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /** Start hours of the morning, afternoon, evening and night periods, with their choices. */
    private fun chosenStartHours(): List<Int> = listOf(
        9 to settings.isMorningOk(),
        13 to settings.isAfternoonOk(),
        18 to settings.isEveningOk(),
        22 to settings.getPrefs().getBoolean("is_night_ok", false)
    ).filter { it.second }.map { it.first }

    /** Time of the next chosen period start after now, or null when no alarm is wanted. */
    private fun nextAlarmTime(): Long? {
        // No alarm when both the lock screen and its notification are off.
        if (!settings.isLockScreenOk() && !settings.isLockScreenNotificationOk()) return null
        val hours = chosenStartHours().ifEmpty { return null }
        val now = System.currentTimeMillis()
        // Today and tomorrow at each chosen hour, earliest first. With hours 9 and 18 at 20:30,
        // both of today's times are past, so tomorrow 9:00 is picked. first always finds one,
        // since tomorrow's times follow now.
        return (0..1).flatMap { day ->
            hours.map { hour ->
                Calendar.getInstance().apply {
                    timeInMillis = now
                    add(Calendar.DAY_OF_YEAR, day)
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
            }
        }.first { it > now }
    }

    private fun arm(time: Long?) {
        if (time == null) {
            alarmManager.cancel(pendingIntent)
            return
        }
        // Stored before arming, so scheduleAlarm can re-arm the same time later.
        settings.getPrefs().putLong("show_time", time)
        // Fires in Doze too, but the time is inexact and may come late.
        AlarmManagerCompat.setAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, time, pendingIntent)
    }

    /** Sets the alarm at the next chosen period and stores it as "show_time". */
    fun setNextAlarm() = arm(nextAlarmTime())

    /** Re-arms the stored "show_time" while it is still ahead, else the next chosen period. */
    fun scheduleAlarm() {
        val showTime = settings.getPrefs().getLong("show_time", 0L)
        // When no alarm is wanted, the stored time is ignored and the alarm cancelled; the default
        // 0 counts as past.
        arm(nextAlarmTime()?.let { if (showTime > System.currentTimeMillis()) showTime else it })
    }

    fun updateAlarm() = scheduleAlarm()

    /** Keeps one periodic job of the given worker, which re-arms the alarm (alarms do not survive a reboot). */
    fun updateWorker(worker: Class<out ListenableWorker>) {
        // KEEP leaves an existing job with this name as it is, so repeated calls do not restart
        // its hourly period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "lock_screen_alarm",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(worker, 1, TimeUnit.HOURS).build()
        )
    }
}
