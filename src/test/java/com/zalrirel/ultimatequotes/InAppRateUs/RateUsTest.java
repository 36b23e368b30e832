/*
 * Tests when the rate-us prompt is due and what the UqRateUs sheet does for the stars given.
 * RateUsChecker compares the stored opening count with remote-config thresholds. Each openApp call
 * launches MainActivity again, and the assertions show that launch counting as one opening. The
 * sheet is opened either by hand, with the arguments a feed's rate card passes, or from the lock
 * screen's rating bar. Five stars lead to the review flow and fewer stars to an email intent. Both
 * outcomes log an analytics event and store the "not_show_rate_again" flag, which then blocks the
 * prompt.
 */
package com.zalrirel.ultimatequotes.InAppRateUs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zalrirel.ultimatequotes.Activities.LockScreenFragment;
import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.Activities.NewLockScreen;
import com.zalrirel.ultimatequotes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.core.quotes.rate.RateUsChecker;
import app.rateus.RateUsViewModel;

/** When the rate-us prompt is due, and the rate-us sheet for the stars given on a rate card. */
@RunWith(RobolectricTestRunner.class)
public class RateUsTest {
    final Context app = RuntimeEnvironment.getApplication();

    static void idle() {
        // Advances the main looper 300 ms, running tasks posted with delays up to that, so delayed
        // sheet and launch work finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    MainActivity openApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The sheet as a feed's rate card opens it (RateUsListener): the stars given and the card's position. */
    UqRateUs open(MainActivity activity, float stars, int position) {
        // "rateValue" and "position" are the arguments a rate card passes: the stars given and the
        // card's feed position.
        UqRateUs sheet = new UqRateUs();
        Bundle args = new Bundle();
        args.putFloat("rateValue", stars);
        args.putInt("position", position);
        sheet.setArguments(args);
        sheet.show(activity.getSupportFragmentManager(), "rate");
        idle();
        return sheet;
    }

    List<String> events() {
        // Each entry holds the event name followed by its bundle's string form, e.g.
        // "in_app_review Bundle[{success=1}]".
        return FirebaseAnalytics.getInstance(app).events;
    }

    boolean notAskAgain() {
        // Defaults to false when the flag was never stored.
        return app.getSharedPreferences("Ultimate_Facts_Prefs", Context.MODE_PRIVATE).getBoolean("not_show_rate_again", false);
    }

    @Test
    public void thePromptIsDueFromTheOpeningCountAndTheRemoteThresholds() {
        // Both thresholds are 2. After a third opening the count of 3 exceeds them, so the prompt
        // is due.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("rate_us_opening_count", 2, "in_app_opening_time", 2));
        openApp();
        openApp();
        assertFalse(new RateUsChecker(app).shouldShowRateUs()); // two openings: not more than 2
        openApp();
        assertTrue(new RateUsChecker(app).shouldShowRateUs());
        // The event records the count at which the prompt became due.
        assertTrue(events().contains("In_App_Rate_Us_Dialog_Appeared Bundle[{Opening Count=3}]"));
    }

    @Test
    public void fiveStarsGoToTheReviewFlowAndThePromptIsNotAskedAgain() {
        MainActivity activity = openApp();
        // Five stars from a card at feed position 3.
        UqRateUs sheet = open(activity, 5f, 3);
        View view = sheet.getView();
        assertEquals("Thank you!", ((TextView) view.findViewById(R.id.rate_us_title)).getText().toString());
        view.findViewById(R.id.rate_us_action).performClick();
        idle();
        assertFalse(sheet.isAdded());
        assertTrue(events().contains("rate_us_five_action Bundle[{in_app_rate_value=5.0}]"));
        assertTrue(events().contains("in_app_review Bundle[{success=1}]")); // the review flow completed
        // The card's position 3 is published to the activity-scoped RateUsViewModel.
        assertEquals(Integer.valueOf(3), new ViewModelProvider(activity).get(RateUsViewModel.class).ratings.getValue());
        assertTrue(notAskAgain());
        // These thresholds would otherwise make the prompt due, so the false result comes from the
        // stored not-ask-again flag.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("rate_us_opening_count", 0, "in_app_opening_time", -1));
        assertFalse(new RateUsChecker(app).shouldShowRateUs());
    }

    @Test
    public void fewerStarsOnTheLockScreenCardAskForFeedbackByEmail() {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        // Registers an activity that resolves "mailto:" SENDTO intents, so the feedback intent has
        // a handler.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(mail, mailApp);
        // Stores an opening count of 20 before the lock screen starts.
        app.getSharedPreferences("Ultimate_Facts_Prefs", Context.MODE_PRIVATE).edit().putInt("opening_count", 20).commit();
        NewLockScreen screen = Robolectric.buildActivity(NewLockScreen.class, new Intent(app, NewLockScreen.class)).setup().get();
        idle();
        // Called on the fragment nested in the lock screen's navigation host; after this, the
        // rating bar is found in the activity.
        LockScreenFragment.showNextAd((LockScreenFragment) screen.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment());
        RatingBar stars = screen.findViewById(R.id.rating_bar);
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, 3f, true); // the user gives three stars
        idle();
        // Here the sheet is a child of the navigation host fragment, not of the activity's own
        // fragment manager as in open().
        UqRateUs sheet = (UqRateUs) screen.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof UqRateUs).findFirst().get();
        Button action = sheet.getView().findViewById(R.id.rate_us_action);
        assertEquals("Send feedback", action.getText().toString());
        action.performClick();
        idle();
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        // The intent's recipient list must hold exactly the one feedback address.
        assertArrayEquals(new String[]{"feedback@example.com"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(events().contains("rate_below_five_action Bundle[{in_app_rate_value=3.0}]"));
        assertNull(new ViewModelProvider(screen).get(RateUsViewModel.class).ratings.getValue()); // no feed position
        // Fewer than five stars also store the not-ask-again flag.
        assertTrue(notAskAgain());
    }
}
