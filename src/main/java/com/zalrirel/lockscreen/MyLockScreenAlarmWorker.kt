package com.zalrirel.lockscreen

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Periodic work that re-arms the lock-screen alarm through [triggerAlarm]. */
abstract class MyLockScreenAlarmWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    abstract fun triggerAlarm()

    /**
     * Returns success whenever triggerAlarm returns, so the work is never retried for it. An
     * exception from triggerAlarm fails the run instead.
     */
    override fun doWork(): Result {
        triggerAlarm()
        return Result.success()
    }
}
