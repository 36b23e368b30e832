// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad.view;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import express.ad.model.AdModel;
import express.video.model.VideoModel;

/** An express ad: made with its ad model, it builds its view at once (loadAd). */
public class BaseExpressAd implements TTNativeExpressAd {

    public ExpressAdView expressView;
    public final AdModel adData;
    public String adTag = "embeded_ad";

    public BaseExpressAd(Context context, AdModel materialMeta, AdSlot adSlot) {
        this.adData = materialMeta;
        loadAd(context, materialMeta, adSlot);
    }

    public void loadAd(Context context, AdModel materialMeta, AdSlot adSlot) {
        expressView = new ExpressAdView(context, materialMeta, adSlot, adTag);
        bindExpressView(expressView, adData);
    }

    public void bindExpressView(ExpressAdView view, AdModel materialMeta) {
        view.materialMeta = materialMeta;
    }

    /** No video in a plain express ad. */
    public VideoModel getVideoModel() {
        return null;
    }

    @Override
    public void setVideoAdListener(TTNativeExpressAd.ExpressVideoAdListener videoAdListener) {
        if (expressView != null) expressView.setVideoAdListener(videoAdListener);
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
    }
}
