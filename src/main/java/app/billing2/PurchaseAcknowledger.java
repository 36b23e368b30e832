/*
 * Acknowledges a purchase with the store, using the client it was given. All results go to the
 * logging singleton, so callers never see the outcome.
 */
package app.billing2;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseAcknowledger {
    public final AcknowledgePurchaseResponseListener acknowledgeListener;
    public final BillingClient billingClient;

    public PurchaseAcknowledger(BillingClient billingClient) {
        Intrinsics.checkNotNullParameter(billingClient, "billingClient");
        this.billingClient = billingClient;
        this.acknowledgeListener = NoOpAcknowledgeListener.INSTANCE;
    }

    public final void acknowledgePurchase(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        // Purchases that are pending, in an unspecified state, or already acknowledged fall
        // through with no call and no log. Only a completed purchase that is not yet acknowledged
        // is sent to the store.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            String purchaseToken = purchase.getPurchaseToken();
            if (purchaseToken != null) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken).build();
                Intrinsics.checkNotNullExpressionValue(params, "AcknowledgePurchaseParam…\n                .build()");
                // A failure is reported as a billing result to the listener instead of thrown, so
                // the caller gets a single response either way.
                billingClient.acknowledgePurchase(params, acknowledgeListener);
                // Written as soon as the async request is sent, before the store has answered.
                Log.d("Subscription", "Purchase acknowledger created");
                return;
            }
            // Reached only for a purchased, unacknowledged purchase that has no token.
            throw new IllegalArgumentException("Purchase token must be set");
        }
    }
}
