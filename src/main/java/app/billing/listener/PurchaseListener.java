/*
 * Callback invoked with a single Purchase from the billing library.
 */
package app.billing.listener;

import com.android.billingclient.api.Purchase;

public interface PurchaseListener {
    void onPurchase(Purchase purchase);
}
