/*
 * Checks that loading the XML defaults makes them readable both from the shared
 * RemoteConfigManager and from one built with `new`, so the values do not live in a single manager
 * object.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.firebase.RemoteConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigLoaderTest {

    @Test
    public void defaultsFromTheXmlReachEveryCaller() {
        new RemoteConfigLoader().loadDefaults();

        RemoteConfigManager config = RemoteConfigManager.getInstance();
        assertTrue(config.getBoolean("isFeedAdsActive"));
        // The rate-us position is read as a long, and its default is 3.
        assertEquals(3L, config.getLong("rate_us_position"));
        assertEquals("uq_yearly", new RemoteConfigManager().getString("reference_yearly_sku"));
    }
}
