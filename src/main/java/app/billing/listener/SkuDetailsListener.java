/*
 * Callback that receives a list of SKU details from the billing library.
 */
package app.billing.listener;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsListener {
    void onSkuDetails(List<? extends SkuDetails> list);
}
