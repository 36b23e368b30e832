/*
 * Single callback reporting whether an operation succeeded.
 */
package app.core.quotes.callbacks;

public interface ResultCallback {
    void onResult(boolean success);
}
