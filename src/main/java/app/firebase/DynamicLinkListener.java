package app.firebase;

import android.net.Uri;

/**
 * Receives the outcome of one dynamic link lookup: exactly one callback per attempt.
 */
public interface DynamicLinkListener {

    /**
     * Called if the an exception occurs while retrieving the dynamic link-data
     * @param exception the exception thrown
     */
    void onError(Exception exception);

    /**
     * Called if the dynamic link-data is successfully retrieved
     * @param link deep-link URI or null if none is present
     */
    void onLink(Uri link);
}
