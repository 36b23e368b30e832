/*
 * Receives the failure of a dynamic-link lookup started by DynamicLinkHandler, passes the
 * exception to that handler's listener through onError and then logs it as a warning under the
 * handler's tag.
 */
package app.firebase;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure Listener for dynamic links
 */

public final class DynamicLinkFailureListener implements OnFailureListener {

    public final DynamicLinkHandler handler;

    public DynamicLinkFailureListener(DynamicLinkHandler handler) {
        this.handler = handler;
    }

    /**
     * Forward the exception to DynamicLinkListener#onError
     */
    @Override
    public final void onFailure(Exception e) {
        Intrinsics.checkNotNullParameter(e, "e");
        handler.dynamicLinkListener.onError(e);
        Log.w(handler.tag, "getDynamicLink:onFailure", e);
    }
}
