/*
 * Callback pair that receives a result code and a list of product details.
 */
package app.billing.listener;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface ProductsListener {
    void onCode(int resultCode);

    void onProductDetails(List<? extends SkuDetails> list);
}
