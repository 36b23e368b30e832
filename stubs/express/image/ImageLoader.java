// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.image;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import express.image.fetch.ImageFetcher;

/** The SDK's image loading, on a Volley request queue made by init. */
public final class ImageLoader {

    private static ImageLoader instance;

    private final Context context;
    public RequestQueue requestQueue;
    public ImageFetcher imageFetcher;

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) instance = new ImageLoader(context);
        return instance;
    }

    public void init() {
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
    }
}
