/*
 * Handles the validation server's JSON reply by reading purchase_token and expiryTimeMillis,
 * logging whether the token matches the purchase, dismissing the progress dialog, and then
 * checking token, expiry and SKU with TokenVerifier. On success it marks the user subscribed,
 * stores the SKU in the controller's lazily created preferences, and calls onSuccess. Otherwise it
 * calls onVolleyError with null.
 */
package app.billing.purchase;

import android.util.Log;

import app.billing.BillingPreferences;
import app.billing.verify.TokenVerifier;

import com.android.volley.Response;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionResponseListener<T> implements Response.Listener {

    public final Purchase purchase;
    public final PurchaseController controller;

    public SubscriptionResponseListener(final PurchaseController controller, final Purchase purchase) {
        this.controller = controller;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(Object response) {
        try {
            final JSONObject jsonObject = (JSONObject) response;
            Intrinsics.checkNotNullExpressionValue(jsonObject, "response");
            // getString and getLong throw JSONException when a key is missing; that exception is
            // rethrown unchecked below, so neither the dialog dismissal nor any listener call
            // happens.
            final String retrievedToken = jsonObject.getString("purchase_token");
            final long expirationDate = jsonObject.getLong("expiryTimeMillis");
            // This comparison only logs; the token passed to verify is the server's, not the
            // purchase's.
            if (Intrinsics.areEqual(purchase.getPurchaseToken(), retrievedToken)) {
                Log.d("Billing", "Bravo tokens are same");
            } else {
                Log.d("Billing", "Bravo tokens are different");
            }

            // Runs before verification so the progress dialog is updated on both success and
            // failure.
            if (controller.progressDialog.isAdded() || controller.progressDialog.isVisible())
                controller.progressDialog.dismiss();

            if (new TokenVerifier(controller.activity).verify(retrievedToken, expirationDate, purchase.getSku())) {
                Log.d("Billing", "Subscription successfull");
                final BillingPreferences preferences = (BillingPreferences)controller.helperLazy.getValue();
                preferences.setSubscribed(true);
                final String sku = purchase.getSku();
                Intrinsics.checkNotNullExpressionValue(sku, "purchase.sku");
                preferences.setSubscriptionType(sku);
                controller.listener.onSuccess();
            } else {
                controller.listener.onVolleyError(null);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
