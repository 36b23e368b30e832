/*
 * The subscription version of InAppQueryHolder. It sends an async SUBS details query for its SKU
 * list, and SubsSkuDetailsListener reads this holder's listener field when the answer arrives.
 */
package app.billing2;

import app.billing.listener.CombinedListener;
import app.billing.listener.ProductsListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubsQueryHolder {
    public final BillingClient billingClient;
    /**
     * The constructor stores a CombinedListener here, so that type must also implement
     * ProductsListener. The field is mutable, so reassigning it before the response redirects both
     * results and error codes.
     */
    public ProductsListener listener;
    public final List<String> skuList;

    public SubsQueryHolder(BillingClient billingClient, List<String> subsSkuList, CombinedListener inAppPurchaseListener) {
        Intrinsics.checkNotNullParameter(billingClient, "billingClient");
        Intrinsics.checkNotNullParameter(subsSkuList, "subs_skuList");
        Intrinsics.checkNotNullParameter(inAppPurchaseListener, "inAppPurchaseListener");
        this.billingClient = billingClient;
        this.skuList = subsSkuList;
        this.listener = inAppPurchaseListener;
    }

    /** Asks the store for the subscriptions' details; SubsSkuDetailsListener hands them on. */
    public final void querySkuDetails() {
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skuList)
                .setType(BillingClient.SkuType.SUBS).build(), new SubsSkuDetailsListener(this));
    }
}
