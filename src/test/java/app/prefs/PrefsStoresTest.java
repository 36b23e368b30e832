/*
 * Checks that reading a preference that was never written also writes its default back, so the key
 * exists afterwards.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.format.FormatPreferences;
import app.lockscreen.LockScreenSettings;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoresTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aReadOfAMissingKeyStoresItsDefault() {
        // On a fresh install the lock screen reads as enabled, and the read itself stores
        // `is_lock_screen_ok`.
        assertTrue(new LockScreenSettings(app).isLockScreenOk());
        assertTrue(app.getSharedPreferences("LockScreen", Context.MODE_PRIVATE).contains("is_lock_screen_ok"));

        FormatPreferences format = new FormatPreferences(app);
        assertEquals(0xFFFFFFFF, format.getColorValue());
        // A fallback of -1 tells a stored index of 0 apart from a missing key, so 0 shows the
        // default color index was written.
        assertEquals(0, app.getSharedPreferences("format_prefs", Context.MODE_PRIVATE).getInt("color_index", -1));
    }
}
