package app.billing2;

import android.content.Context;

import app.billing.BillingPreferences;
import app.billing.listener.RestoreListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what the store account owns: a subscription whose payment is pending is reported as a
 * payment problem (by its SKU), else the first purchase made is reported. When the account owns
 * nothing the stored subscription is cleared.
 */
public final class ProductRestorer {
    public final Context context;
    public final BillingClient billingClient;
    public RestoreListener listener;

    public ProductRestorer(Context context, BillingClient billingClient) {
        this.context = context;
        this.billingClient = billingClient;
    }

    public final void execute() {
        // Both queries answer synchronously from the client; if either fails, execute ends with no
        // report and the stored flag unchanged.
        Purchase.PurchasesResult subs = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        Purchase.PurchasesResult inApp = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
        if (subs.getResponseCode() != BillingClient.BillingResponseCode.OK
                || inApp.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        for (Purchase purchase : subs.getPurchasesList()) {
            // A pending subscription is reported before any completed purchase is looked at, and
            // ends the restore.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                listener.onErrorMessage(purchase.getSku());
                return;
            }
        }
        // Subscriptions come first, so a completed subscription is reported before a lifetime
        // product.
        List<Purchase> owned = new ArrayList<>(subs.getPurchasesList());
        owned.addAll(inApp.getPurchasesList());
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                // Only the first completed purchase is reported; listener must be set before
                // execute.
                listener.onPurchase(purchase);
                return;
            }
        }
        // Only an account owning nothing clears the flag; owned purchases that are not completed
        // leave it as it was.
        if (owned.isEmpty()) {
            new BillingPreferences(context).setSubscribed(false);
        }
    }
}
