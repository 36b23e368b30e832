/*
 * Robolectric tests of the lock-screen flow: QuoteReminderService's notifications, NewLockScreen
 * showing and closing a quote, liking, bookmarking and opening the app past the keyguard, ad
 * fallbacks, the post-update path, and the daily count limit with its dialog. The `realm` field
 * holds the one Realm that `quote()` last opened, closed after each test, and remote config
 * defaults are cleared after each test because the instance is shared.
 */
package com.zalrirel.ultimatequotes.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrirel.ultimatequotes.DialogueFragments.ReminderCount;
import com.zalrirel.ultimatequotes.LockScreenTasks.QuoteReminderService;
import com.zalrirel.ultimatequotes.R;

import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import android.app.KeyguardManager;
import android.widget.LinearLayout;
import app.core.AppCounters;
import app.lockscreen.LockScreenSettings;
import app.lockscreen.callbacks.MopubErrorListener;
import app.prefs.BooleanPrefs;
import app.realm.RealmState;
import server.StubServer;
import app.model.QuoteRecord;
import app.realm.migration.RealmMigrationHelper;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The Realm most recently opened by quote(); only one is kept open at a time.
     */
    private Realm realm;

    @After
    public void close() {
        if (realm != null) realm.close();
        // Clears any defaults a test set on the shared remote config instance so they do not reach
        // later tests.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    /**
     * Polls up to 200 times, each round sleeping 20 ms of real time so other threads can progress
     * and then advancing the main looper 20 ms to run what they posted, which is about 4 s in
     * total; the final assertion fails if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Keeps the view in the pressed state while it is clicked, as a real touch would.
     */
    private static void press(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /**
     * Reopens the Realm on every call so the lookup sees writes the screen has committed since the
     * last read.
     */
    private QuoteRecord quote(String id) {
        if (realm != null) realm.close();
        realm = new RealmMigrationHelper(app).getRealmInstance();
        return realm.where(QuoteRecord.class).equalTo("id", id).findFirst();
    }

    private ActivityController<NewLockScreen> open(Intent intent) {
        // setup() runs the activity through create, start and resume, and the idle then runs work
        // that was posted during those steps.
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
        // Creates the service and delivers one start command with flags 0 and start id 1.
        QuoteReminderService service = Robolectric.buildService(QuoteReminderService.class, start).create().startCommand(0, 1).get();
        Notification daily = shadowOf(service).getLastForegroundNotification();
        assertEquals("Daily Quote", shadowOf(daily).getContentTitle());
        assertEquals(NewLockScreen.class.getName(), shadowOf(daily.contentIntent).getSavedIntent().getComponent().getClassName());
        // The notification's intent carries `fromNotification` = "yes", which lets the lock screen
        // tell a notification launch apart.
        assertEquals("yes", shadowOf(daily.contentIntent).getSavedIntent().getStringExtra("fromNotification"));

        // After the screen goes off, the service posts notification 2022, whose full-screen intent
        // opens the lock screen.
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
        // With no extras, the screen picks a quote whose topic is followed, and its text, author
        // and typeface are applied to the views.
        assertTrue(shown.getTopic().isPreferred());
        assertEquals(shown.getQuote(), text(screen, R.id.lock_screen_quote_text));
        assertEquals(shown.getAuthor().getName(), text(screen, R.id.lock_screen_author_name));
        assertNotNull(((TextView) screen.findViewById(R.id.lock_screen_quote_text)).getTypeface());
        // Showing one quote raises the running seen count to 1.
        assertEquals(1, new LockScreenSettings(app).getPrefs().getInt("seen_facts_sum_so_far", 0));

        // Closing marks the quote seen in the database, finishes the screen and schedules the next
        // alarm.
        screen.findViewById(R.id.lock_screen_close_icon).performClick();
        assertTrue(quote(shown.getId()).getUserData().seen);
        assertTrue(screen.isFinishing());
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    @Test
    public void likeBookmarkAndTapPastTheKeyguardOpenTheAppOnTheQuote() throws InterruptedException {
        // The like count shown on the screen comes from this server's `likes` map.
        StubServer server = StubServer.start();
        // The `farQuoteId` extra makes the screen show quote 9 instead of choosing one itself.
        NewLockScreen screen = open(new Intent(app, NewLockScreen.class).putExtra("farQuoteId", "9")).get();
        assertEquals("9", screen.getCurrentQuote().getId());
        press(screen.findViewById(R.id.lock_screen_quote_like));
        // The like is written in the background, so the test polls for it, and the count view must
        // then match the server's count.
        waitFor(() -> quote("9").getUserData().isLiked());
        assertEquals(String.valueOf(server.likes.get("9")), text(screen, R.id.lock_screen_quote_like_count));
        press(screen.findViewById(R.id.lock_screen_quote_bookmark));
        // The bookmark is checked right away, so it is written before the click returns.
        assertTrue(quote("9").getUserData().isBookmarked());

        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        // While the keyguard is locked the tap starts nothing; the launch of MainActivity happens
        // only once the keyguard is unlocked.
        screen.findViewById(R.id.lock_screen_quote_text).performClick();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(false);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // MainActivity receives the quote id, and the quote is marked seen on the way out.
        assertEquals("9", opened.getStringExtra("farQuoteId"));
        assertTrue(quote("9").getUserData().seen);
    }

    @Test
    public void proButtonOpensPremiumAndFailedAdsFallBackToTheRateCardOrPromo() {
        // Turns off the read-more button before the screen is built.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("readMoreButtonAvailable", false));
        NewLockScreen screen = open(new Intent(app, NewLockScreen.class)).get();
        // The lock-screen fragment sits inside the navigation host, so it is reached through two
        // primary-navigation lookups.
        LockScreenFragment fragment = (LockScreenFragment) screen.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        LinearLayout container = screen.findViewById(R.id.ultimate_quotes_container);
        // The container is emptied so that the assertion below can only find a card added by the
        // ad failure.
        container.removeAllViews();
        // An ad that fails with no internet is replaced by the in-house promo card.
        new MopubErrorListener(fragment).onAdFailedWithoutInternet();
        assertNotNull(container.findViewById(R.id.in_house_promo_card));

        container.removeAllViews();
        // With an opening count of 20, the next ad slot shows the rating card.
        app.getSharedPreferences("Ultimate_Facts_Prefs", Context.MODE_PRIVATE).edit().putInt("opening_count", 20).commit();
        LockScreenFragment.showNextAd(fragment);
        assertNotNull(container.findViewById(R.id.rating_bar));

        screen.findViewById(R.id.lock_screen_pro_button).performClick();
        Intent premium = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewPremium.class.getName(), premium.getComponent().getClassName());
        // The pro button opens NewPremium with `cameFromBargainDialog` set to true.
        assertTrue(premium.getBooleanExtra("cameFromBargainDialog", false));
    }

    @Test
    public void afterAnUpdateItMigratesStoresTheVersionReArmsAndCloses() {
        // an update from a version below 161 to the manifest's version code
        new BooleanPrefs(app, "Zalrirel_Update").putInt("version_code", 150);
        // Only create() is run, because the screen finishes itself during create on the update
        // path.
        NewLockScreen screen = Robolectric.buildActivity(NewLockScreen.class, new Intent(app, NewLockScreen.class)).create().get();
        assertTrue(screen.isFinishing());
        // The new version code (162) is stored, the database is initialized, the lock screen stays
        // enabled and an alarm is scheduled.
        assertEquals(162, new BooleanPrefs(app, "Zalrirel_Update").getInt("version_code", 0));
        assertTrue(RealmState.initialized);
        assertTrue(new LockScreenSettings(app).isLockScreenOk());
        // Resets the static flag this path set so it does not carry into later tests.
        RealmState.initialized = false;
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    @Test
    public void pastTheDailyCountTheLimitDialogShowsUntilTheNextDay() {
        Intent start = new Intent(app, QuoteReminderService.class).putExtra("lockScreen", true);
        QuoteReminderService service = Robolectric.buildService(QuoteReminderService.class, start).create().startCommand(0, 1).get();
        // Reuses the notification's own intent so each screen below opens just as a tap on the
        // reminder would.
        Intent reminder = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        BooleanPrefs prefs = new LockScreenSettings(app).getPrefs();
        // Lowers the daily limit to 2 quotes.
        prefs.putInt("show_fact_count", 2);
        open(reminder).get().findViewById(R.id.lock_screen_close_icon).performClick();
        open(reminder).get().findViewById(R.id.lock_screen_close_icon).performClick();

        NewLockScreen third = open(reminder).get();
        // With the limit reached, the third screen has no quote view at all and shows the limit
        // dialog instead.
        assertEquals(null, third.findViewById(R.id.lock_screen_quote_text));
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(limit.isShowing());
        // Closing the dialog finishes the screen and re-arms the alarm.
        limit.findViewById(R.id.dialogue_close_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(third.isFinishing());
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());

        // Moving `last_day_opened` on by one day resets the count: the next screen shows a quote
        // and the seen count restarts at 1.
        prefs.putInt("last_day_opened", prefs.getInt("last_day_opened", 0) + 1);
        NewLockScreen nextDay = open(reminder).get();
        assertEquals(nextDay.getCurrentQuote().getQuote(), text(nextDay, R.id.lock_screen_quote_text));
        assertEquals(1, prefs.getInt("seen_facts_sum_so_far", 0));
    }

    @Test
    public void countLimitDialogUpgradesOrClosesTurningAdsOff() {
        // A bare activity hosts the dialog so it can be tested apart from the lock screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new ReminderCount().show(host.getSupportFragmentManager(), "limit");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text mentions the limit of 10.
        assertTrue(((TextView) dialog.findViewById(R.id.dialogue_text)).getText().toString().contains("10"));
        dialog.findViewById(R.id.action_button).performClick();
        // The upgrade button starts NewPremium, and the start is recorded on the application, not
        // on the host activity.
        assertEquals(NewPremium.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Ads are switched on first so the test can show that closing the dialog switches them
        // off.
        AppCounters.adsEnabled = true;
        new ReminderCount().show(host.getSupportFragmentManager(), "limit");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogue_close_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppCounters.adsEnabled);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
