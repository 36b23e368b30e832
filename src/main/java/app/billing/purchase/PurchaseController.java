/*
 * Validates a subscription purchase against a server endpoint over Volley while a progress dialog
 * is shown. executeNetworkCall builds a JSON body from the purchase token, SKU and package name
 * and posts it. SubscriptionResponseListener or SubscriptionErrorListener handles the reply, and
 * both read this controller's public fields to dismiss the dialog and notify the listener. The
 * activity must be a FragmentActivity, since the dialog is shown through its support fragment
 * manager.
 */
package app.billing.purchase;

import android.app.Activity;

import app.billing.BillingPreferences;
import app.billing.listener.ResponseListener;

import com.android.billingclient.api.Purchase;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import org.json.JSONException;
import org.json.JSONObject;
import app.dialog.BillingProgressDialog;
import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the activity, the result listener and the progress dialog for one purchase flow.
 */
public final class PurchaseController {

    public final Activity activity;
    /**
     * Lazy holder for BillingPreferences, built only on the first getValue(); in this code that
     * call happens only after a verified response.
     */
    public final Lazy helperLazy;
    public final ResponseListener listener;
    public final BillingProgressDialog progressDialog;

    public PurchaseController(final Activity activity, final ResponseListener listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.activity = activity;
        this.listener = listener;
        final class PreferencesSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
            PreferencesSupplier() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new BillingPreferences(activity);
            }
        }
        helperLazy = kotlin.LazyKt.lazy(new PreferencesSupplier());
        progressDialog = new BillingProgressDialog();
    }

    /**
     * Sends the purchase to the validation endpoint while the "please wait" dialog shows; the reply
     * goes to SubscriptionResponseListener, a failure to SubscriptionErrorListener.
     */
    public final void executeNetworkCall(String endpoint, Purchase purchase) {
        // The cast throws ClassCastException if the activity is not a FragmentActivity, before any
        // request is sent.
        progressDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "verification");
        final JSONObject body = new JSONObject();
        try {
            body.put("token", purchase.getPurchaseToken());
            body.put("subscriptionId", purchase.getSku());
            body.put("packageName", activity.getPackageName());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Each call builds and starts its own queue with NoCache, so no response is reused between
        // calls.
        final RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        queue.add(new JsonObjectRequest(Request.Method.POST, endpoint, body,
                new SubscriptionResponseListener<JSONObject>(this, purchase), new SubscriptionErrorListener(this)));
    }
}
