// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package download.helper;

import android.content.Context;

import download.core.DownloadTask;
import express.ad.model.AdModel;

/** Makes the download task of an ad. */
public final class DownloadHandlerFactory {

    private DownloadHandlerFactory() {
    }

    public static DownloadTask create(Context context, AdModel materialMeta, String adTag) {
        return new DownloadTask(context, materialMeta, adTag);
    }
}
