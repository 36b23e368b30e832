/*
 * Receives the store's answer to an in-app SKU details query and passes the list to the listener
 * of the InAppQueryHolder that made the query. It reports successes only.
 */
package app.billing2;

import app.billing.listener.SkuDetailsListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ManagedSkuDetailsListener implements SkuDetailsResponseListener {
    public final InAppQueryHolder queryHolder;

    public ManagedSkuDetailsListener(InAppQueryHolder inAppQueryHolder) {
        this.queryHolder = inAppQueryHolder;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A response code of 0 is BillingClient's OK code. Any other code, or a null list, ends
        // the call silently, so the listener is never told about a failure.
        if (billingResult.getResponseCode() == 0 && list != null) {

            SkuDetailsListener skuDetailsListener = queryHolder.listener;
            if (skuDetailsListener != null) {
                skuDetailsListener.onSkuDetails(list);
            } else {
                // Fires only if the public listener field was set to null after construction,
                // because the constructor rejects null.
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
        }
    }
}
