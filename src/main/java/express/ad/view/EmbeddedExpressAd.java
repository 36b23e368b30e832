/*
 * Base express ad backed by a VideoExpressAdView: loadAd builds and binds that view, and video
 * model and video listener calls are passed through to it.
 */
package express.ad.view;

import android.content.Context;

import express.ad.model.AdModel;
import express.video.model.VideoModel;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class EmbeddedExpressAd extends BaseExpressAd {

    public EmbeddedExpressAd(Context context, AdModel materialMeta, AdSlot adSlot) {
        super(context, materialMeta, adSlot);
    }

    @Override
    public void loadAd(Context context, AdModel materialMeta, AdSlot adSlot) {
        expressView =  new VideoExpressAdView(context, materialMeta, adSlot, "embeded_ad");
        bindExpressView(expressView, adData);
    }

    @Override
    public VideoModel getVideoModel() {
        // Returns null until loadAd has set expressView; the cast relies on it being the
        // VideoExpressAdView built there.
        if (expressView != null)
            return ((VideoExpressAdView) expressView).getVideoModel();
        return null;
    }

    @Override
    public void setVideoAdListener(TTNativeExpressAd.ExpressVideoAdListener videoAdListener) {
        // Calls made before expressView exists have no effect.
        if (expressView != null)
            expressView.setVideoAdListener(videoAdListener);
    }
}
