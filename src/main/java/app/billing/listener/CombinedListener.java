/*
 * Joins six billing callback interfaces into one type for one receiver.
 */
package app.billing.listener;

public interface CombinedListener extends ErrorListener, ProductsListener, ResponseListener, SkuDetailsListener, TextListener, PurchaseListener {

}
