/*
 * Restore listener whose callbacks do nothing, for callers that must pass a listener but ignore
 * purchases and error messages.
 */
package app.lockscreen.callbacks;

import app.billing.listener.RestoreListener;
import com.android.billingclient.api.Purchase;

public final class EmptySubscriptionListener implements RestoreListener {
    public EmptySubscriptionListener() {
    }

    @Override
    public void onPurchase(Purchase purchase) {
    }

    @Override
    public void onErrorMessage(String purchaseId) {
    }
}
