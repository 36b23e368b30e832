/*
 * A shared, stateless singleton that logs the debug message of an acknowledge result under the tag
 * "Subscription". It takes no other action on success or failure.
 */
package app.billing2;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public static final NoOpAcknowledgeListener INSTANCE = new NoOpAcknowledgeListener();

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // There is no separator, so the debug message runs straight on after "Acknowledge".
        Log.d("Subscription", new StringBuilder().append("Result of Acknowledge").append(billingResult.getDebugMessage()).toString());
    }
}
