/*
 * Worker whose trigger schedules an alarm aimed at ReminderAlarmBroadcast, using the same action
 * string that the receiver uses when it builds its own scheduler.
 */
package com.zalrirel.ultimatequotes.LockScreenTasks

import android.content.Context
import android.content.Intent
import androidx.work.WorkerParameters
import app.lockscreen.AlarmScheduler
import com.zalrirel.lockscreen.MyLockScreenAlarmWorker

class LockScreenAlarmWorker
    (context: Context, workerParams: WorkerParameters) : MyLockScreenAlarmWorker(context, workerParams) {

    // Schedules the alarm that is delivered to ReminderAlarmBroadcast
    private val alarmHelper by lazy {
        val intent: Intent = Intent(context, ReminderAlarmBroadcast::class.java)
        intent.action = "com.zalrirel.locscreen.ALARM"
        AlarmScheduler(context, intent)
    }

    // The scheduler is built lazily, so the intent is created on the first trigger.
    override fun triggerAlarm() {
        alarmHelper.scheduleAlarm()
    }
}
