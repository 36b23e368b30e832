package app.quote.action;

import android.content.Context;

/**
 * Holds the context ViewCapturer uses to decode the watermark resource.
 */
public final class WatermarkContext {
    public final Context context;

    public WatermarkContext(Context theContext) {
        this.context = theContext;
    }
}
