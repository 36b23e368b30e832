/*
 * Receives the store's answer to a subscription details query. On success it passes the details
 * list to the listener; on failure it passes the raw response code. Unlike the in-app listener, it
 * always calls the listener once.
 */
package app.billing2;

import app.billing.listener.ProductsListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubsSkuDetailsListener implements SkuDetailsResponseListener {
    public final SubsQueryHolder subsHolder;

    public SubsSkuDetailsListener(SubsQueryHolder subsQueryHolder) {
        this.subsHolder = subsQueryHolder;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        // A null list also counts as a failure. For example, code 0 with a null list calls
        // onCode(0), so a code of 0 does not by itself mean details arrived.
        if (responseCode != 0 || list == null) {

            ProductsListener failureListener = subsHolder.listener;
            if (failureListener != null) {
                failureListener.onCode(responseCode);
            } else {
                // Fires only if the public listener field was set to null after construction.
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
        } else {

            ProductsListener listener = subsHolder.listener;
            if (listener != null) {
                listener.onProductDetails(list);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
        }
    }
}
