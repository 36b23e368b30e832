// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package download.core;

import android.content.Context;

import express.ad.model.AdModel;
import express.util.AdLog;

/** The download of the app an ad advertises (there is no ad server here to download it from). */
public class DownloadTask {

    public final Context context;
    public final AdModel materialMeta;
    public final String adTag;

    public DownloadTask(Context context, AdModel materialMeta, String adTag) {
        this.context = context;
        this.materialMeta = materialMeta;
        this.adTag = adTag;
    }

    public void start() {
        AdLog.i("DownloadTask", "no download for the " + adTag + " ad: no ad server");
    }
}
