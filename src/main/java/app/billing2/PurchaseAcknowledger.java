package app.billing2;

import android.text.TextUtils;
import android.util.Log;

import b.c.a.a.AcknowledgePurchaseParams;
import b.c.a.a.AcknowledgePurchaseResponseListener;
import b.c.a.a.BillingClient;
import b.c.a.a.BillingClientImpl;
import b.c.a.a.f0;
import b.c.a.a.g0;
import b.c.a.a.u_2;

import com.android.billingclient.api.Purchase;

import j.s.c.Intrinsics;

import java.util.concurrent.Future;

/**
 * Acknowledges completed purchases with the billing client and only logs the result.
 */
public final class PurchaseAcknowledger {
    public final AcknowledgePurchaseResponseListener acknowledgeListener;
    public final BillingClient billingClient;

    public PurchaseAcknowledger(BillingClient billingClient) {
        Intrinsics.e(billingClient, "billingClient");
        this.billingClient = billingClient;
        this.acknowledgeListener = NoOpAcknowledgeListener.INSTANCE;
    }

    public final void acknowledgePurchase(Purchase purchase) {
        Intrinsics.e(purchase, "purchase");
        // Only purchases with state 1 that are not yet acknowledged are handled; all others return
        // without doing anything.
        if (purchase.a() == 1 && !purchase.d()) {
            String purchaseToken = purchase.b();
            if (purchaseToken != null) {
                AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
                params.a = purchaseToken;
                Intrinsics.d(params, "AcknowledgePurchaseParam…\n                .build()");
                BillingClient client = this.billingClient;
                AcknowledgePurchaseResponseListener listener = this.acknowledgeListener;
                BillingClientImpl clientImpl = (BillingClientImpl) client;
                // Each failure path reports a billing result to the listener instead of throwing,
                // so the caller gets a single response either way.
                if (!clientImpl.e()) {
                    listener.onAcknowledgePurchaseResponse(u_2.m);
                } else if (TextUtils.isEmpty(params.a)) {
                    b.i.b.d.g.i.a.b("BillingClient", "Please provide a valid purchase token.");
                    listener.onAcknowledgePurchaseResponse(u_2.j);
                } else if (!clientImpl.m) {
                    listener.onAcknowledgePurchaseResponse(u_2.b);
                } else if (((Future) clientImpl.h(new f0(clientImpl, params, listener), 30000, new g0(listener))) == null) {
                    listener.onAcknowledgePurchaseResponse(clientImpl.f());
                }
                Log.d("Subscription", "Purchase acknowledger created");
                return;
            }
            // Reached only when the purchase qualifies but has no token.
            throw new IllegalArgumentException("Purchase token must be set");
        }
    }
}
