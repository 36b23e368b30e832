/*
 * One Robolectric test of the settings tab, started from the launcher through MainScreenTest.
 * Before opening the tab it blocks author id 2 in Realm. It then clicks preferences by key, checks
 * the values they store and the intents they start, and follows the link to the blocked-authors
 * list.
 */
package com.zalrirel.ultimatequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.ultimatequotes.MainActivityFragments.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.model.UserProfile;

/** The settings tab and the blocked-authors list it links, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    final MainScreenTest main = new MainScreenTest();

    Intent click(String key) {
        ((SettingsFragment) main.current()).findPreference(key).performClick();
        MainScreenTest.idle();
        return shadowOf(main.activity).getNextStartedActivity();
    }

    @Test
    public void settingsHoldTheKeysTheAppReadsAndLinkItsScreens() {
        main.setUp();
        main.launch(null);
        // Realm writes must run inside a transaction, and findFirst returns null if id 2 is
        // missing, which would throw here.
        main.activity.realm.executeTransaction(r -> r.where(UserProfile.class).equalTo("id", 2L).findFirst().setBlocked(true));
        main.tab(R.id.navigation_settings);
        SettingsFragment settings = (SettingsFragment) main.current();

        click("no_author");
        // Reading with a default of true means a missing key also fails, so false proves the click
        // wrote false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main.context).getBoolean("no_author", true));
        click("theme_background");
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main.context).getBoolean("theme_background", true));
        ListPreference interval = settings.findPreference("widget_intervals");
        assertEquals("day", interval.getValue());
        // The entry value "manuel" is matched exactly as stored.
        assertTrue(Arrays.asList(interval.getEntryValues()).contains("manuel"));

        Intent lockScreen = click("lock_screen_settings");
        assertEquals("com.zalrirel.ultimatequotes.Activities.OpeningFirstTime", lockScreen.getComponent().getClassName());
        // The extra tells the opened screen it came from settings.
        assertTrue(lockScreen.getBooleanExtra("comeFromPreference", false));
        assertEquals("com.zalrirel.ultimatequotes.Activities.NewPremium", click("premium").getComponent().getClassName());

        // the blocked authors: Confucius; a tap opens his biography
        click("blocked_authors");
        assertEquals(R.id.blockedAuthorsFragment, main.destination());
        RecyclerView list = main.activity.findViewById(R.id.blocked_authors_rv);
        // Exactly one row: the author blocked at the start of the test.
        assertEquals(1, list.getAdapter().getItemCount());
        // findViewByPosition returns null for a row that is not laid out, so only the first row is
        // tapped.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.search_card).performClick();
        Intent biography = shadowOf(main.activity).getNextStartedActivity();
        assertEquals("com.zalrirel.ultimatequotes.Activities.Biography", biography.getComponent().getClassName());
        assertEquals(2L, biography.getLongExtra("authorId", 0));
    }
}
