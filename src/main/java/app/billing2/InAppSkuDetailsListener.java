package app.billing2;

import app.billing.listener.ProductsListener;

import b.c.a.a.BillingResult;
import app.billing2.SkuDetailsResponseListener;

import com.android.billingclient.api.SkuDetails;

import j.s.c.Intrinsics;

import java.util.List;

/**
 * Sends subscription details, or the failing response code, to the subscription holder's listener.
 */
public final class InAppSkuDetailsListener implements SkuDetailsResponseListener {
    public final SubsQueryHolder subsHolder;

    public InAppSkuDetailsListener(SubsQueryHolder subsQueryHolder) {
        this.subsHolder = subsQueryHolder;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        Intrinsics.e(billingResult, "billingResult");
        int responseCode = billingResult.a;
        // A success code with a null list counts as a failure and reports code 0.
        if (responseCode != 0 || list == null) {

            ProductsListener failureListener = subsHolder.listener;
            if (failureListener != null) {
                failureListener.onCode(responseCode);
            } else {
                Intrinsics.k("listener");
                throw null;
            }
        } else {

            SubsQueryHolder subsQueryHolder = this.subsHolder;
            ProductsListener listener = subsQueryHolder.listener;
            if (listener != null) {
                listener.onProductDetails(list);
            } else {
                Intrinsics.k("listener");
                throw null;
            }
        }
    }
}
