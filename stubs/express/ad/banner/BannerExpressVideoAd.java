// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad.banner;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;

import express.ad.model.AdModel;

/** A banner express ad with a video. */
public class BannerExpressVideoAd extends BannerExpressAd {
    public BannerExpressVideoAd(Context context, AdModel materialMeta, AdSlot adSlot) {
        super(context, materialMeta, adSlot);
    }
}
