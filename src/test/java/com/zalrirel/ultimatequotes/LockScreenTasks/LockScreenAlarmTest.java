/*
 * Robolectric tests that drive the lock-screen alarm through the shadow AlarmManager. The
 * lock-screen flags are written with LockScreenSettings, AlarmScheduler arms an alarm, and each
 * test reads back the hour of the alarm it scheduled. One test fires the alarm and checks that
 * QuoteReminderService is started and a new alarm is armed. The other schedules through
 * WorkManager running synchronously, then turns both lock-screen outputs off and checks that
 * nothing is armed.
 */
package com.zalrirel.ultimatequotes.LockScreenTasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import app.lockscreen.AlarmScheduler;
import app.lockscreen.LockScreenSettings;

@RunWith(RobolectricTestRunner.class)
public class LockScreenAlarmTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    private Intent alarmIntent() {
        // Every AlarmScheduler here is built with this intent aimed at ReminderAlarmBroadcast, so
        // a fired alarm is delivered to that receiver.
        return new Intent(app, ReminderAlarmBroadcast.class).setAction("com.zalrirel.locscreen.ALARM");
    }

    /**
     * The arguments map in order onto the six flags, so a call reads as lock screen, notification,
     * then the four periods from morning to night.
     */
    private void choose(boolean lockScreen, boolean notification, boolean morning, boolean afternoon, boolean evening, boolean night) {
        LockScreenSettings settings = new LockScreenSettings(app);
        settings.getPrefs().putBoolean("is_lock_screen_ok", lockScreen);
        settings.getPrefs().putBoolean("is_lock_screen_notification_ok", notification);
        settings.getPrefs().putBoolean("is_morning_ok", morning);
        settings.getPrefs().putBoolean("is_afternoon_ok", afternoon);
        settings.getPrefs().putBoolean("is_evening_ok", evening);
        settings.getPrefs().putBoolean("is_night_ok", night);
    }

    /**
     * Reads the trigger time in the default time zone, so 18 means 6 pm local time.
     */
    private int hourOf(ShadowAlarmManager.ScheduledAlarm alarm) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(alarm.getTriggerAtMs());
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    @Test
    public void alarmFiresIntoReminderServiceAndArmsTheNextPeriod() {
        // Only the evening period is on, so the next alarm falls at hour 18 at any time of day.
        choose(true, true, false, false, true, false);
        new AlarmScheduler(app, alarmIntent()).setNextAlarm();
        // Peeks rather than takes, so the alarm is still scheduled when it is fired below.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(18, hourOf(alarm));

        alarms.fireAlarm(alarm);
        // Idling the main looper delivers the broadcast before the started service is checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(QuoteReminderService.class.getName(), started.getComponent().getClassName());
        assertEquals(true, started.getBooleanExtra("lockScreen", false));
        // Unlike the earlier peek, this call removes the alarm it returns; it is the re-armed
        // evening alarm.
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        assertEquals(18, hourOf(next));
    }

    @Test
    public void workerReArmsTheAlarmAndNothingIsArmedWithEverythingOff() {
        choose(false, true, false, true, false, true);
        // Both executors run work on the calling thread, so the worker has finished when
        // updateWorker returns.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app,
                new Configuration.Builder().setExecutor(Runnable::run).build(),
                new WorkManagerTaskExecutor(Runnable::run), true));
        new AlarmScheduler(app, alarmIntent()).updateWorker(LockScreenAlarmWorker.class);
        shadowOf(Looper.getMainLooper()).idle();
        int hour = hourOf(alarms.getNextScheduledAlarm());
        // Afternoon and night are on, and which one comes next depends on the current time, so
        // either hour is accepted.
        assertEquals(true, hour == 13 || hour == 22);

        // With both the lock screen and the notification off, setNextAlarm arms nothing even
        // though every period is on.
        choose(false, false, true, true, true, true);
        new AlarmScheduler(app, alarmIntent()).setNextAlarm();
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
