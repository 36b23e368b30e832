/*
 * Finishes an express ad load for its loader: it turns the loaded models into ad objects for the
 * listener, feeds the first model into the banner held by the callback, then clears the loader's
 * lists and drops the loader from the active set. ExpressLoadCallback posts it to the main looper
 * only after winning the loading flag, so it runs at most once per load. Both the listener and the
 * callback may be set, and each is served on its own.
 */
package express.ad.view;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import adsdk.ErrorCodes;
import express.ad.banner.BannerExpressAd;
import express.ad.banner.BannerExpressVideoAd;
import express.ad.banner.BannerExpressView;
import express.ad.banner.BannerLoadCallback;
import express.ad.interstitial.InterstitialExpressAd;
import express.ad.interstitial.InterstitialExpressVideoAd;
import express.ad.model.AdModel;

import java.util.ArrayList;
import java.util.List;

public class AdLoadFinishTask implements Runnable {

    public final ExpressAdLoader manager;

    public AdLoadFinishTask(ExpressAdLoader expressAdManager) {
        this.manager = expressAdManager;
    }

    @Override
    public void run() {
        List<AdModel> tempMaterialMetaList = manager.adListCopy;
        // An empty or missing list gives error 108 to the listener and reports it; the banner, if
        // any, still goes through finishLoading, as on every callback path below.
        if (tempMaterialMetaList == null || tempMaterialMetaList.size() <= 0) {
            if (manager.listener != null) {
                manager.listener.onError(108, ErrorCodes.getMessage(108));
                ExpressAdLoader.reportError(manager, 108);
            }
            if (manager.callback != null) {
                BannerExpressAd.finishLoading(((BannerLoadCallback) manager.callback).bannerAd);
            }
        } else {
            if (manager.listener != null) {
                // Builds one ad object per model, in list order, with the class chosen by adType
                // and by whether the model has video info. For example, adType 1 with models
                // [video, image] gives [BannerExpressVideoAd, BannerExpressAd].
                List<TTNativeExpressAd> npFeedViews = new ArrayList<>(manager.adListCopy.size());
                for (AdModel item : manager.adListCopy) {
                    TTNativeExpressAd materialMetaView = null;

                    switch (manager.adType) {
                        case 5:
                            if (item.videoInfo != null)
                                materialMetaView = new EmbeddedExpressAd(manager.context, item, manager.adSlot);
                            else
                                materialMetaView = new BaseExpressAd(manager.context, item, manager.adSlot);
                            break;
                        case 1:
                            if (item.videoInfo != null) {//视频广告
                                materialMetaView = new BannerExpressVideoAd(manager.context, item, manager.adSlot);
                            } else {//图片广告
                                materialMetaView = new BannerExpressAd(manager.context, item, manager.adSlot);
                            }
                            break;
                        case 2:
                            if (item.videoInfo != null) {//视频广告
                                materialMetaView = new InterstitialExpressVideoAd(manager.context, item, manager.adSlot);
                            } else {//图片广告
                                materialMetaView = new InterstitialExpressAd(manager.context, item, manager.adSlot);
                            }
                            break;
                        // Type 9 ignores videoInfo and builds a DrawExpressAd for video and image
                        // models alike.
                        case 9:
                            materialMetaView = new DrawExpressAd(manager.context, item, manager.adSlot);
                            break;
                    }
                    npFeedViews.add(materialMetaView);
                }

                if (npFeedViews.isEmpty()) {
                    manager.listener.onError(103, ErrorCodes.getMessage(103));
                    ExpressAdLoader.reportError(manager, 103);
                } else {
                    manager.listener.onNativeExpressAdLoad(npFeedViews);
                }
            }

            // The banner path uses only the first model, even when several were loaded.
            if (manager.callback != null) {
                List<AdModel> materialMetaList = manager.adListCopy;
                if (materialMetaList != null && !materialMetaList.isEmpty()) {
                    AdModel materialMeta = materialMetaList.get(0);
                    BannerExpressAd view = ((BannerLoadCallback) manager.callback).bannerAd;
                    // The banner view gets the model before getNextView is queried below.
                    view.bannerView.loadNextAd(materialMeta, view.adSlot);

                    view = ((BannerLoadCallback) manager.callback).bannerAd;
                    ExpressAdView nextView = view.bannerView.getNextView();
                    if (nextView != null) {
                        BannerExpressView builder = view.bannerView;
                        // Dislike wiring and binding happen only while a view is already showing;
                        // with no showing view, the next view is not bound here.
                        boolean noShowingView = builder.showingView == null;
                        if (!noShowingView) {
                            nextView = view.bannerView.getNextView();
                            if (nextView != null) {
                                if (materialMeta != null) {
                                    // The shared dislike dialog and the outer dislike are pointed
                                    // at the new model before being attached, so they act on the
                                    // incoming ad.
                                    if (view.dislikeCallback != null) {
                                        view.dislikeDialog.refreshMaterial(materialMeta);
                                        nextView.setDislike(view.dislikeDialog);
                                    }

                                    if (view.outerDislike != null) {
                                        view.outerDislike.setMaterialMeta(materialMeta);
                                        nextView.setOuterDislike(view.outerDislike);
                                    }
                                }

                            }
                            view.bindView(view.bannerView.getNextView(), materialMeta);
                        }
                    }
                    view = ((BannerLoadCallback) manager.callback).bannerAd;
                    // Whatever view is showing at this point gets startPlay, whether or not a next
                    // view was bound.
                    ExpressAdView videoView = view.bannerView.showingView;
                    if (videoView != null) {
                        videoView.startPlay();
                    }
                    BannerExpressAd.finishLoading(((BannerLoadCallback) manager.callback).bannerAd);
                } else {
                    BannerExpressAd.finishLoading(((BannerLoadCallback) manager.callback).bannerAd);
                }
            }
        }

        // Runs last because the branches above read adListCopy. adList and adListCopy are the same
        // list (see ExpressLoadCallback), so this also empties the response's ads list.
        if (manager.adList != null) {
            manager.adList.clear();
        }
        if (manager.adListCopy != null) {
            manager.adListCopy.clear();
        }
        // Releases the static reference that the loader's constructor added; handleError does the
        // same on failure.
        ExpressAdLoader.activeLoaders.remove(manager);
    }
}
