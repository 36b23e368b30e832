// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.util;

import android.util.Log;

/** The SDK's log. */
public final class AdLog {

    private AdLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
