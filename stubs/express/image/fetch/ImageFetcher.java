// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.image.fetch;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;

/** Fetches images through a request queue; start notices go through the main thread. */
public class ImageFetcher {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final RequestQueue requestQueue;

    public ImageFetcher(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    /** What became of one fetch. */
    public static class FetchCallback {
        public volatile boolean started;
        public volatile Bitmap bitmap;
    }
}
