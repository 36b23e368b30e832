package app.billing;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Connects a billing client for work that starts no purchase flow (such as restoring purchases);
 * subclasses do their work in onSetupFinished once the connection is set up.
 */
public abstract class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    protected final BillingClient billingClient;

    public BillingManager(Context context) {
        // The client is only built here; nothing connects until startConnection is called.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    public abstract void onSetupFinished();

    public final void startConnection() {
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Subclass work runs only on an OK setup; any other code is logged and no retry follows.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            onSetupFinished();
        } else {
            Log.d("Billing", "Billing setup failed: " + billingResult.getDebugMessage());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Nothing reconnects here; work after a disconnect needs another startConnection.
        Log.d("Billing", "Billing service disconnected");
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // No purchase flow is started from here.
    }
}
