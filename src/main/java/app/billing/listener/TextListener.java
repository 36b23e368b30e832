/*
 * Callback that receives a plain text message.
 */
package app.billing.listener;

public interface TextListener {
    void onMessage(String message);
}
