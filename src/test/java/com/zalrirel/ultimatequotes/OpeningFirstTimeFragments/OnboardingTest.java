/*
 * Robolectric tests that walk the onboarding activity OpeningFirstTime through its navigation
 * graph, one step per click. Choices land in the "LockScreen" preferences, topic choices in Realm,
 * and completion in the "Ultimate_Facts_Prefs" file that the splash screen checks. The full walk
 * starts from the launcher; the other tests use openAt to jump straight to one step and check its
 * rules: the premium count, the last period that stays on, the period text, the overlay-permission
 * result and the back behaviour.
 */
package com.zalrirel.ultimatequotes.OpeningFirstTimeFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.Activities.OpeningFirstTime;
import com.zalrirel.ultimatequotes.Activities.SplashScreen;
import com.zalrirel.ultimatequotes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.List;

import app.billing.BillingPreferences;
import app.model.TextRecord;
import app.realm.migration.RealmMigrationHelper;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The preferences where onboarding stores the quote count and the period choices.
     */
    private final SharedPreferences lockScreen = context.getSharedPreferences("LockScreen", Context.MODE_PRIVATE);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private OpeningFirstTime open(Intent intent) {
        OpeningFirstTime activity = Robolectric.buildActivity(OpeningFirstTime.class, intent).setup().get();
        idle();
        return activity;
    }

    private OpeningFirstTime openAt(int destination) {
        OpeningFirstTime activity = open(new Intent(context, OpeningFirstTime.class));
        // Navigating straight to a destination skips the earlier steps and their stored choices.
        Navigation.findNavController(activity, R.id.main_content).navigate(destination);
        idle();
        return activity;
    }

    private static int at(Activity activity) {
        return Navigation.findNavController(activity, R.id.main_content).getCurrentDestination().getId();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The view holder is null when the item is not laid out, so the position must be on screen.
     */
    private static void clickItem(Activity activity, int list, int position) {
        ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void walkStoresTheChoicesArmsTheAlarmAndOpensTheMainScreen() {
        // The completed flag is not set here, so the splash screen starts onboarding.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        OpeningFirstTime activity = open(shadowOf(splash).getNextStartedActivity());
        assertEquals(R.id.welcome, at(activity));
        click(activity, R.id.welcome_continue);

        assertEquals(R.id.quoteCount, at(activity));
        // Opening the count step stores 10 at once; tapping the item at position 8 stores 9.
        assertEquals(10, lockScreen.getInt("show_fact_count", 0));
        clickItem(activity, R.id.recycler_view, 8);
        assertEquals(9, lockScreen.getInt("show_fact_count", 0));
        click(activity, R.id.buttons);

        assertEquals(R.id.quotePeriodNew, at(activity));
        // Turning morning off keeps the walk on the same step and stores false.
        click(activity, R.id.morning_checkbox);
        assertEquals(R.id.quotePeriodNew, at(activity));
        assertFalse(lockScreen.getBoolean("is_morning_ok", true));
        click(activity, R.id.quote_period_continue_button);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Continuing from the period step arms the lock-screen alarm.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        assertEquals(R.id.topicSelection, at(activity));
        clickItem(activity, R.id.topic_selection_rv, 0);
        Realm realm = new RealmMigrationHelper(context).getRealmInstance();
        // Tapping the first topic clears the preferred flag of topic "1"; the extra Realm instance
        // is closed after the check.
        assertFalse(realm.where(TextRecord.class).equalTo("id", "1").findFirst().isPreferred());
        realm.close();
        click(activity, R.id.topic_selection_continue);

        assertEquals(R.id.lockScreenInfo3, at(activity));
        click(activity, R.id.buttons);
        assertEquals(R.id.lockScreenPermissionNew, at(activity));
        // Skipping the overlay permission still leads to the last step.
        click(activity, R.id.skip_button);

        assertEquals(R.id.readyToGo, at(activity));
        click(activity, R.id.continue_button);
        // Finishing stores the completed flag, logs the opening event last, starts MainActivity
        // with preferences_created and finishes onboarding.
        assertTrue(context.getSharedPreferences("Ultimate_Facts_Prefs", Context.MODE_PRIVATE)
                .getBoolean("isPreferenceCompleted", false));
        List<String> events = FirebaseAnalytics.getInstance(context).events;
        assertTrue(events.get(events.size() - 1).startsWith("Prefs_Done_Opening_App"));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("preferences_created", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionGrantedInTheSettingGoesOn() {
        OpeningFirstTime activity = openAt(R.id.lockScreenPermissionNew);
        click(activity, R.id.buttons);
        Intent setting = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, setting.getAction());
        // The result comes back as RESULT_CANCELED, as after leaving settings with back, so moving
        // on depends on the granted overlay permission.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(setting, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(R.id.readyToGo, at(activity));
    }

    @Test
    public void premiumUsersGetFiftyQuotesADay() {
        // With the premium flag set, the count step stores 50 instead of 10.
        new BillingPreferences(context).getPreferences().putBoolean("is_premium", true);
        openAt(R.id.quoteCount);
        assertEquals(50, lockScreen.getInt("show_fact_count", 0));
    }

    @Test
    public void theLastPeriodCannotBeTurnedOff() {
        // Morning and noon are turned off first, which leaves evening as the only period on, so
        // tapping it keeps it checked.
        OpeningFirstTime activity = openAt(R.id.quotePeriodNew);
        click(activity, R.id.morning_checkbox);
        click(activity, R.id.noon_check_box);
        click(activity, R.id.evening_checkbox);
        assertTrue(((MaterialCardView) activity.findViewById(R.id.evening_checkbox)).isChecked());
        assertTrue(lockScreen.getBoolean("is_evening_ok", false));
        assertEquals(R.id.quotePeriodNew, at(activity));
    }

    @Test
    public void thePeriodTextFollowsTheCardJustTapped() {
        OpeningFirstTime activity = openAt(R.id.quotePeriodNew);
        TextView text = activity.findViewById(R.id.period_informative_text);
        click(activity, R.id.morning_checkbox);
        // With morning off the text lists noon and evening; turning night on adds it with a serial
        // comma.
        assertEquals("You will get quotes in the noon and evening periods", text.getText().toString());
        click(activity, R.id.night_checkbox);
        assertEquals("You will get quotes in the noon, evening, and night periods", text.getText().toString());
    }

    @Test
    public void backOnTheFirstStepLeaves() {
        OpeningFirstTime activity = open(new Intent(context, OpeningFirstTime.class));
        // On the first step, back finishes the activity instead of moving to another step.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromSettingsStartsAfterFirstTimeAndBackGoesToTheMainScreen() {
        // Coming from settings starts at the after-first-time step, and back from there starts
        // MainActivity.
        OpeningFirstTime activity = open(new Intent(context, OpeningFirstTime.class).putExtra("comeFromPreference", true));
        assertEquals(R.id.after_first_time, at(activity));
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
