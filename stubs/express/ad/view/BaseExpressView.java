// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import express.ad.model.AdEvent;

/** The base of the SDK's ad views. */
public class BaseExpressView extends FrameLayout {

    public Context context;

    public BaseExpressView(Context context) {
        super(context);
        this.context = context;
    }

    /** Told a state change of the ad shown (nothing to do in the base). */
    public void notifyState(int state, AdEvent event) {
    }
}
