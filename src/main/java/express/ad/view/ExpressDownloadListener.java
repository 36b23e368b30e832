package express.ad.view;

import android.webkit.DownloadListener;

import download.core.DownloadTask;
import download.helper.DownloadHandlerFactory;

/**
 * WebView download hook that starts a download for this view's ad material and tag.
 */
public class ExpressDownloadListener implements DownloadListener {

    public final ExpressAdView expressView;

    public ExpressDownloadListener(ExpressAdView expressAdView) {
        this.expressView = expressAdView;
    }


    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        ((DownloadTask) DownloadHandlerFactory.create(expressView.context, expressView.materialMeta, expressView.adTag)).start();
    }
}
