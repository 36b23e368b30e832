package app.billing.purchase;

import android.util.Log;

import app.billing.config.BillingConfig;

import b.c.c.i;
import b.c.c.l_2;

import com.android.volley.VolleyError;

import j.s.c.j_2;

/**
 * Handles a failed subscription request by logging details and reporting the error.
 */
public final class SubscriptionErrorListener implements l_2.a {

    public final PurchaseController controller;

    public SubscriptionErrorListener(final PurchaseController controller) {
        this.controller = controller;
    }

    @Override
    public final void a(VolleyError error) {
        boolean debug = BillingConfig.DEBUG;
        final StringBuilder errorString = b.c.b.a.a.G("Failed with error msg:\t");
        Log.d("Billing", errorString.append(error.getMessage()).toString());
        j_2.d(error, "error");
        String temp = "Error StackTrace: \t" + error.getStackTrace();
        Log.d("Billing", temp);
        // The network response can be null, for example with no connection; the resulting
        // exception is caught and printed.
        try {
            final byte[] htmlBodyBytes = error.n.a;
            j_2.d(htmlBodyBytes, "htmlBodyBytes");
            Log.e("Billing", new String(htmlBodyBytes, j.x.a.a), error);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        boolean debugFlag = BillingConfig.DEBUG;
        final StringBuilder builder = b.c.b.a.a.G("The error code  ");
        // Read again here, where null is checked explicitly before logging.
        final i networkResponse = error.n;
        Log.d("Billing", builder.append(String.valueOf(networkResponse != null ? networkResponse.a : null)).toString());
        // Updates the connection state the same way as the success path before reporting.
        if (controller.billingClient.b0() || controller.billingClient.f0())
            controller.billingClient.i1();
        controller.listener.onVolleyError(error);
    }
}
