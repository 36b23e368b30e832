/*
 * Callback that receives an error message as a string.
 */
package app.billing.listener;

public interface ErrorListener {
    void onErrorMessage(String message);
}
