// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad.view;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import express.ad.banner.BannerExpressAd;
import express.ad.model.AdEvent;
import express.ad.model.AdModel;
import express.util.AdLog;

/** The view of one express ad (blank: there is no template to draw). */
public class ExpressAdView extends BaseExpressView {

    public AdModel materialMeta;
    public final AdSlot adSlot;
    public final String adTag;
    public BannerExpressAd.DislikeDialog dislike;
    public BannerExpressAd.OuterDislike outerDislike;
    public TTNativeExpressAd.ExpressVideoAdListener videoAdListener;
    public boolean playing;

    public ExpressAdView(Context context, AdModel materialMeta, AdSlot adSlot, String adTag) {
        super(context);
        this.materialMeta = materialMeta;
        this.adSlot = adSlot;
        this.adTag = adTag;
    }

    public void setDislike(BannerExpressAd.DislikeDialog dislike) {
        this.dislike = dislike;
    }

    public void setOuterDislike(BannerExpressAd.OuterDislike outerDislike) {
        this.outerDislike = outerDislike;
    }

    public void setVideoAdListener(TTNativeExpressAd.ExpressVideoAdListener videoAdListener) {
        this.videoAdListener = videoAdListener;
    }

    public void startPlay() {
        playing = true;
    }

    public void handleAdEvent(int state, AdEvent event) {
        AdLog.i("ExpressAdView", adTag + " ad state " + state);
    }
}
