package com.zalrirel.ultimatequotes.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalrirel.ultimatequotes.LockScreenTasks.QuoteReminderService;
import com.zalrirel.ultimatequotes.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.lockscreen.LockScreenSettings;
import app.model.QuoteRecord;
import app.realm.migration.RealmMigrationHelper;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Realm realm;

    @After
    public void close() {
        if (realm != null) realm.close();
    }

    private QuoteRecord quote(String id) {
        if (realm != null) realm.close();
        realm = new RealmMigrationHelper(app).getRealmInstance();
        return realm.where(QuoteRecord.class).equalTo("id", id).findFirst();
    }

    private ActivityController<NewLockScreen> open(Intent intent) {
        ActivityController<NewLockScreen> controller = Robolectric.buildActivity(NewLockScreen.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private String text(NewLockScreen screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void reminderServicePostsTheDailyQuoteOpeningTheLockScreen() {
        Intent start = new Intent(app, QuoteReminderService.class).putExtra("lockScreen", true);
        QuoteReminderService service = Robolectric.buildService(QuoteReminderService.class, start).create().startCommand(0, 1).get();
        Notification daily = shadowOf(service).getLastForegroundNotification();
        assertEquals("Daily Quote", shadowOf(daily).getContentTitle());
        assertEquals(NewLockScreen.class.getName(), shadowOf(daily.contentIntent).getSavedIntent().getComponent().getClassName());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Notification ready = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2022);
        assertEquals("Daily Quote Ready", shadowOf(ready).getContentTitle());
        assertEquals(NewLockScreen.class.getName(), shadowOf(ready.fullScreenIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void showsTheUnseenPreferredQuoteAndClosingMarksItSeenAndReArms() {
        NewLockScreen screen = open(new Intent(app, NewLockScreen.class)).get();
        QuoteRecord shown = screen.getCurrentQuote();
        assertTrue(shown.getTopic().isPreferred());
        assertEquals(shown.getQuote(), text(screen, R.id.lock_screen_quote_text));
        assertEquals(shown.getAuthor().getName(), text(screen, R.id.lock_screen_author_name));
        assertNotNull(((TextView) screen.findViewById(R.id.lock_screen_quote_text)).getTypeface());
        assertEquals(1, new LockScreenSettings(app).getPrefs().getInt("seen_facts_sum_so_far", 0));

        screen.findViewById(R.id.lock_screen_close_icon).performClick();
        assertTrue(quote(shown.getId()).getUserData().seen);
        assertTrue(screen.isFinishing());
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }
}
