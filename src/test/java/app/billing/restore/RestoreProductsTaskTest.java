/*
 * Tests the restore task and the main screen against StubStore, where each test sets its
 * purchases. A stored subscription flag is cleared when the store lists no subscription and kept
 * when it lists uq_yearly. A uq_yearly purchase with state 2 sends MainActivity to the
 * payment-problem dialog without making the user premium.
 */
package app.billing.restore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import app.billing.BillingPreferences;
import app.lockscreen.callbacks.EmptySubscriptionListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StubStore;
import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RestoreProductsTaskTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Idling the main looper after startConnection runs what the connection posted to the main
     * thread, so the flag read afterwards is the one the restore wrote.
     */
    private boolean subscribedAfterRestore() {
        new RestoreProductsTask(context, new EmptySubscriptionListener()).startConnection();
        shadowOf(Looper.getMainLooper()).idle();
        return new BillingPreferences(context).isSubscribed();
    }

    @Test
    public void aSubscriptionTheStoreNoLongerHasIsCleared() {
        new BillingPreferences(context).setSubscribed(true);
        // Nothing is set in StubStore before this restore, unlike the next test.
        assertFalse(subscribedAfterRestore());
    }

    @Test
    public void aSubscriptionTheStoreStillHasIsKept() throws Exception {
        new BillingPreferences(context).setSubscribed(true);
        StubStore.setPurchases(context, BillingClient.SkuType.SUBS,
                new Purchase("{\"productId\":\"uq_yearly\",\"purchaseToken\":\"t\",\"purchaseState\":0}", ""));
        assertTrue(subscribedAfterRestore());
    }

    @Test
    public void theMainScreenShowsThePaymentProblemOfASubscription() throws Exception {
        // Marks onboarding completed and is_swipe_dialog_show true before MainActivity is built.
        // This is the same file and onboarding key that AppStart writes for an onboarded install.
        context.getSharedPreferences("Ultimate_Facts_Prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("isPreferenceCompleted", true).putBoolean("is_swipe_dialog_show", true).commit();
        StubStore.setPurchases(context, BillingClient.SkuType.SUBS,
                new Purchase("{\"productId\":\"uq_yearly\",\"purchaseToken\":\"t\",\"purchaseState\":2}", ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.paymentProblemDialogueFragment2, main.getNavController().getCurrentDestination().getId());
        // The dialog is looked up among the child fragments of the primary navigation fragment,
        // where the NavController's dialog destinations are added. findFirst().get() throws if
        // none of them is a DialogFragment.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        // The dialog gets the subscription's product id as its subscriptionId argument.
        assertEquals("uq_yearly", dialog.requireArguments().getString("subscriptionId"));
        assertFalse(new BillingPreferences(context).isPremium());
    }
}
