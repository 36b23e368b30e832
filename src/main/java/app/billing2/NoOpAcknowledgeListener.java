package app.billing2;

import b.c.a.a.AcknowledgePurchaseResponseListener;
import b.c.a.a.BillingResult;

import j.s.c.Intrinsics;

/**
 * Shared listener that only logs the acknowledge result under the "Subscription" tag.
 */
public final class NoOpAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public static final NoOpAcknowledgeListener INSTANCE = new NoOpAcknowledgeListener();

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Intrinsics.e(billingResult, "billingResult");
        b.c.b.a.a.b0(new StringBuilder().append("Result of Acknowledge"), billingResult.b, "Subscription");
    }
}
