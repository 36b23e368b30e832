package app.billing.listener;

/**
 * Callback for a result code together with a first and last loop value.
 */
public interface ResultListener {
    void onResult(int resultCode, int firstLoop, int lastLoop);
}
