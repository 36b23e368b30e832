package app.core.quotes.callbacks;

/**
 * Notified when the shown item is dismissed.
 */
public interface Callbacks {
    void onDismissed();
}
