package app.billing.restore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.billing.BillingPreferences;
import app.lockscreen.callbacks.EmptySubscriptionListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StubStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RestoreProductsTaskTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private boolean subscribedAfterRestore() {
        new RestoreProductsTask(context, new EmptySubscriptionListener()).startConnection();
        shadowOf(Looper.getMainLooper()).idle();
        return new BillingPreferences(context).isSubscribed();
    }

    @Test
    public void aSubscriptionTheStoreNoLongerHasIsCleared() {
        new BillingPreferences(context).setSubscribed(true);
        assertFalse(subscribedAfterRestore());
    }

    @Test
    public void aSubscriptionTheStoreStillHasIsKept() throws Exception {
        new BillingPreferences(context).setSubscribed(true);
        StubStore.setPurchases(context, BillingClient.SkuType.SUBS,
                new Purchase("{\"productId\":\"uq_yearly\",\"purchaseToken\":\"t\",\"purchaseState\":0}", ""));
        assertTrue(subscribedAfterRestore());
    }
}
