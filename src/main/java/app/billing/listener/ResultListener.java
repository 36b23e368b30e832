package app.billing.listener;

/**
 * Callback for the hours, minutes and seconds left of a countdown.
 */
public interface ResultListener {
    void onResult(int hours, int minutes, int seconds);
}
