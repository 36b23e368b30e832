// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad.interstitial;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;

import express.ad.model.AdModel;

/** An interstitial express ad with a video. */
public class InterstitialExpressVideoAd extends InterstitialExpressAd {
    public InterstitialExpressVideoAd(Context context, AdModel materialMeta, AdSlot adSlot) {
        super(context, materialMeta, adSlot);
    }
}
