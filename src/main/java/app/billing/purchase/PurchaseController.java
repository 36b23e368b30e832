package app.billing.purchase;

import android.app.Activity;

import app.billing.BillingPreferences;
import app.billing.listener.ResponseListener;
import app.billing.ui.ConnectionState;
import app.core.util.Lazies;

import j.e;
import j.s.c.j_2;
import j.s.c.k;

/**
 * Holds the activity, the result listener and the connection state for one purchase flow.
 */
public final class PurchaseController {

    public final Activity activity;
    public final e helperLazy;
    public final ResponseListener listener;
    public final ConnectionState billingClient;

    public PurchaseController(final Activity activity, final ResponseListener listener) {
        j_2.e(activity, "activity");
        j_2.e(listener, "listener");
        this.activity = activity;
        this.listener = listener;
        // The preferences are created lazily, on first use, from the activity.
        final class PreferencesSupplier extends k implements j.s.b.a {
            PreferencesSupplier() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new BillingPreferences(activity);
            }
        }
        helperLazy = Lazies.lazy(new PreferencesSupplier());
        // Shared by the response and error listeners, which check and update it when a reply
        // arrives.
        billingClient = new ConnectionState();
    }
}
