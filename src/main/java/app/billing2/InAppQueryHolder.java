/*
 * Keeps a billing client, a list of one-time product SKUs and a listener, and sends an async INAPP
 * details query for those SKUs. The store's answer reaches ManagedSkuDetailsListener, which reads
 * this holder's listener field when the answer arrives, not when the query was made.
 */
package app.billing2;

import app.billing.listener.CombinedListener;
import app.billing.listener.SkuDetailsListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InAppQueryHolder {
    public final BillingClient billingClient;
    /**
     * Mutable and public, so changing it before the response arrives changes who gets the details.
     * The constructor stores a CombinedListener here, so that type must implement
     * SkuDetailsListener.
     */
    public SkuDetailsListener listener;
    public final List<String> skuList;

    public InAppQueryHolder(BillingClient billingClient, List<String> managedProductsSkuList, CombinedListener inAppPurchaseListener) {
        Intrinsics.checkNotNullParameter(billingClient, "billingClient");
        Intrinsics.checkNotNullParameter(managedProductsSkuList, "managedProductsSkuList");
        Intrinsics.checkNotNullParameter(inAppPurchaseListener, "inAppPurchaseListener");
        this.billingClient = billingClient;
        this.skuList = managedProductsSkuList;
        this.listener = inAppPurchaseListener;
    }

    /** Asks the store for the one-time products' details; ManagedSkuDetailsListener hands them on. */
    public final void querySkuDetails() {
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP).build(), new ManagedSkuDetailsListener(this));
    }
}
