/*
 * Handles a failed validation request. It logs the error message, the server's response body if
 * there is one, and the HTTP status code, then dismisses the progress dialog and passes the error
 * to the controller's listener.
 */
package app.billing.purchase;

import android.util.Log;


import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionErrorListener implements Response.ErrorListener {

    public final PurchaseController controller;

    public SubscriptionErrorListener(final PurchaseController controller) {
        this.controller = controller;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        final StringBuilder errorString = new StringBuilder("Failed with error msg:\t");
        Log.d("Billing", errorString.append(error.getMessage()).toString());
        Intrinsics.checkNotNullExpressionValue(error, "error");
        Log.d("Billing", "Error StackTrace: \t" + error.getStackTrace());
        try {
            // networkResponse is null when no response arrived, as on a Volley timeout or lost
            // connection; the NullPointerException is caught so the remaining logging and the
            // listener call still run.
            final byte[] htmlBodyBytes = error.networkResponse.data;
            Intrinsics.checkNotNullExpressionValue(htmlBodyBytes, "htmlBodyBytes");
            Log.e("Billing", new String(htmlBodyBytes, kotlin.text.Charsets.UTF_8), error);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        final StringBuilder builder = new StringBuilder("The error code  ");
        final NetworkResponse networkResponse = error.networkResponse;
        // The ternary yields a boxed Integer, so with no response String.valueOf logs the text
        // "null" instead of a code.
        Log.d("Billing", builder.append(String.valueOf(networkResponse != null ? networkResponse.statusCode : null)).toString());
        // Updates the progress dialog the same way as the success path before reporting.
        if (controller.progressDialog.isAdded() || controller.progressDialog.isVisible())
            controller.progressDialog.dismiss();
        controller.listener.onVolleyError(error);
    }
}
