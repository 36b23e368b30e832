/*
 * Checks which screen the splash activity opens next, driving it under Robolectric with the app's
 * own launcher intent. Each test first writes the preferences it needs, then calls launch, which
 * asserts that the splash finished itself and returns the intent it started. A fresh install lands
 * on onboarding. A stored completed-onboarding flag, or any entry in the "newuser" preferences
 * file, sends the user to the main screen.
 */
package com.zalrirel.ultimatequotes.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private Intent launch(Intent launcher) {
        // setup() runs create, start and resume, so the splash makes its routing decision before
        // get() returns.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        assertTrue(splash.isFinishing());
        // Returns null if the splash started nothing, so the callers' getComponent() is only
        // reached after a start happened.
        return shadowOf(splash).getNextStartedActivity();
    }

    private static Intent launcherIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @Test
    public void freshInstallGoesToOnboarding() {
        Intent next = launch(launcherIntent(context));
        assertEquals(OpeningFirstTime.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void completedOnboardingGoesToMainWithExtras() {
        // commit() writes synchronously, so the flag is stored before the splash reads it.
        context.getSharedPreferences("Ultimate_Facts_Prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("isPreferenceCompleted", true).commit();
        // An extra on the launcher intent must reach the main screen unchanged: "42" in, "42" out.
        Intent next = launch(launcherIntent(context).putExtra("farQuoteId", "42"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("farQuoteId"));
    }

    @Test
    public void oldInstallWithNewuserPrefsSkipsOnboarding() {
        // The key is used as it stands; the file only needs some entry, with no onboarding flag
        // set.
        context.getSharedPreferences("newuser", Context.MODE_PRIVATE).edit()
                .putString("m\u00f6dmfkefwekfs\u00e7d", "x").commit();
        Intent next = launch(launcherIntent(context));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
