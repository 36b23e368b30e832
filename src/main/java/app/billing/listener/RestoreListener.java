/*
 * Combines the error and purchase callbacks for the product restore flow.
 */
package app.billing.listener;

public interface RestoreListener extends ErrorListener, PurchaseListener {

}
