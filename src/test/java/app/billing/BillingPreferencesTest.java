/*
 * Checks that BillingPreferences on a fresh Robolectric application, whose stored preferences
 * start empty, reports neither premium nor subscribed.
 */
package app.billing;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingPreferencesTest {

    @Test
    public void aNewUserIsNeitherPremiumNorSubscribed() {
        BillingPreferences billing = new BillingPreferences(RuntimeEnvironment.getApplication());
        assertFalse(billing.isPremium());
        assertFalse(billing.isSubscribed());
    }
}
