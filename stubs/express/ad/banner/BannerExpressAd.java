// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad.banner;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;

import express.ad.model.AdModel;
import express.ad.view.BaseExpressAd;
import express.ad.view.ExpressAdView;

/** A banner express ad: shows one ad view at a time in its banner view. */
public class BannerExpressAd extends BaseExpressAd {

    public final BannerExpressView bannerView;
    public final AdSlot adSlot;
    public Object dislikeCallback;
    public DislikeDialog dislikeDialog = new DislikeDialog();
    public OuterDislike outerDislike;
    public boolean loading = true;

    public BannerExpressAd(Context context, AdModel materialMeta, AdSlot adSlot) {
        super(context, materialMeta, adSlot);
        this.adSlot = adSlot;
        this.bannerView = new BannerExpressView(context);
    }

    public static void finishLoading(BannerExpressAd bannerAd) {
        bannerAd.loading = false;
    }

    public void bindView(ExpressAdView view, AdModel materialMeta) {
        bindExpressView(view, materialMeta);
    }

    /** The SDK's "not interested" dialog, for the ad it was opened on. */
    public static class DislikeDialog {
        public AdModel materialMeta;

        public void refreshMaterial(AdModel materialMeta) {
            this.materialMeta = materialMeta;
        }
    }

    /** An app's own "not interested" dialog. */
    public static class OuterDislike {
        public AdModel materialMeta;

        public void setMaterialMeta(AdModel materialMeta) {
            this.materialMeta = materialMeta;
        }
    }
}
