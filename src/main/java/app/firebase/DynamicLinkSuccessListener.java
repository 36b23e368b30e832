package app.firebase;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/**
 * Success Listener for Dynamic Links
 */

public final class DynamicLinkSuccessListener<TResult> implements OnSuccessListener {

    public final DynamicLinkHandler handler;

    /**
     * The handler supplies both the listener to notify and the log tag.
     */
    public DynamicLinkSuccessListener(DynamicLinkHandler handler) {
        this.handler = handler;
    }

    /**
     * Parse the PendingDynamicLinkData and forward it to DynamicLinkListener#onLink
     */
    @Override
    public void onSuccess(Object result) {
        // A successful lookup can still yield null data when the app was not opened from a link.
        PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) result;
        if (pendingDynamicLinkData != null) {
            // Get deep link from result (may be null if no link is found)
            // A missing link is a null URI, which onLink is documented to accept.
            final Uri deepLink = pendingDynamicLinkData.getLink();
            handler.dynamicLinkListener.onLink(deepLink);
        } else {
            handler.dynamicLinkListener.onLink(null);
        }

        // Logged on every success, even when no link data came back.
        Log.i(handler.tag, "Got dynamic Link");
    }
}
