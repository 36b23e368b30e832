// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.image.fetch;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;

import express.util.AdLog;

/** Fetches one image at the given size and hands the bitmap to the callback. */
public class FetchTask implements Runnable {

    private final ImageFetcher fetcher;
    private final String url;
    private final ImageFetcher.FetchCallback callback;
    private final int width;
    private final int height;
    private final ImageView.ScaleType scaleType;

    public FetchTask(ImageFetcher fetcher, String url, ImageFetcher.FetchCallback callback, int width, int height, ImageView.ScaleType scaleType) {
        this.fetcher = fetcher;
        this.url = url;
        this.callback = callback;
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
    }

    @Override
    public void run() {
        fetcher.requestQueue.add(new ImageRequest(url, bitmap -> callback.bitmap = bitmap, width, height, scaleType,
                Bitmap.Config.ARGB_8888, error -> AdLog.i("ImageFetcher", "fetch of " + url + " failed: " + error)));
    }
}
