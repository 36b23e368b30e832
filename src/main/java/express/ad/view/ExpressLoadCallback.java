/*
 * Receives the ad manager's answer for one ExpressAdLoader. On success it stores the ads on the
 * loader, starts image prefetches for template ads and short video preloads where settings allow,
 * then posts AdLoadFinishTask to the main thread. Errors and empty responses go to handleError.
 * Both paths race on the loader's loading flag, so only one of them ends the load.
 */
package express.ad.view;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import adsdk.ErrorCodes;
import express.ad.AdManager;
import express.ad.AdSdkManager;
import express.ad.model.AdMaterial;
import express.ad.model.AdModel;
import express.ad.model.AdResponse;
import express.ad.model.AdVideoInfo;
import express.image.ImageLoader;
import express.image.fetch.FetchStartTask;
import express.image.fetch.FetchTask;
import express.image.fetch.ImageFetcher;
import express.preload.DownloadRequest;
import express.thread.ThreadPool;
import express.util.AdUtils;

import java.util.List;

public class ExpressLoadCallback implements AdManager.AdManagerCallback {

    public final ExpressAdLoader loader;

    public ExpressLoadCallback(ExpressAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(AdResponse adResponse) {
        List<AdModel> list = adResponse.ads;
        // An empty response is treated as error -3, the same code loadAd uses for a null slot.
        if (list == null || list.isEmpty()) {
            ExpressAdLoader.handleError(loader, -3, ErrorCodes.getMessage(-3));
            return;
        }

        loader.adList = adResponse.ads;

        // Both fields point to the same list, not a copy.
        loader.adListCopy = loader.adList;
        List<AdModel> adMaterialMetaList = loader.adList;
        if (adMaterialMetaList != null) {
            for (AdModel materialMeta : adMaterialMetaList) {
                boolean templateAd = materialMeta.isTemplateAd();
                if (templateAd) {
                    List<AdMaterial> materialList = materialMeta.images;
                    if (materialList != null && !materialList.isEmpty()) {
                        for (AdMaterial image : materialMeta.images) {
                            if (!TextUtils.isEmpty(image.url)) {
                                // 预加载图片
                                ImageLoader imageLoader = ImageLoader.getInstance(loader.context);
                                // Sets up the shared loader's fetcher the first time any image is
                                // prefetched.
                                if (imageLoader.imageFetcher == null) {
                                    imageLoader.init();
                                    imageLoader.imageFetcher = new ImageFetcher(imageLoader.requestQueue);
                                }
                                ImageFetcher fetcher = imageLoader.imageFetcher;
                                String url = image.url;
                                ImageFetcher.FetchCallback fetchCallback = new ImageFetcher.FetchCallback();
                                int width = image.width;
                                int height = image.height;
                                ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
                                // FetchStartTask is posted to the fetcher's main handler, while
                                // the FetchTask itself runs on the thread pool, each url at its
                                // own width and height with CENTER_INSIDE.
                                fetcher.mainHandler.post(new FetchStartTask(fetcher, fetchCallback));
                                ThreadPool.execute(new FetchTask(fetcher, url, fetchCallback, width, height, scaleType), 5);
                            }
                        }
                    }
                }
                // Video preload needs adMode 5 or 15, a video url, and both preload checks passing
                // for the code id parsed from extInfo.
                if (materialMeta.adMode == 5 || materialMeta.adMode == 15) {
                    AdVideoInfo videoInfo = materialMeta.videoInfo;
                    if (videoInfo != null && videoInfo.videoUrl != null) {
                        String codeId = String.valueOf(AdUtils.parseCodeId(materialMeta.extInfo));
                        if (AdSdkManager.getSdkSettings().isPreloadEnabled(codeId)
                                && AdSdkManager.getSdkSettings().isPreloadAllowed(codeId)) {
                            DownloadRequest preloadRequest = new DownloadRequest();
                            preloadRequest.videoUrl = materialMeta.videoInfo.videoUrl;
                            // 1024 * 200 = 204800 is passed as the preload size.
                            preloadRequest.preloadSize = 1024 * 200;
                            preloadRequest.fileHash = materialMeta.videoInfo.fileHash;
                            ErrorCodes.preloadVideo(preloadRequest);
                        }
                    }
                }
            }
        }
        // Prefetches and preloads are only started, not awaited; if handleError already cleared
        // the flag, no finish task is posted.
        if (loader.loading.getAndSet(false)) {
            new Handler(Looper.getMainLooper()).post(new AdLoadFinishTask(loader));
        }
    }

    @Override
    public void onAdError(int code, String message) {
        ExpressAdLoader.handleError(loader, code, message);
    }
}
