/*
 * Variant of EmbeddedExpressAd whose loadAd builds a VideoExpressAdView tagged draw_ad, and which
 * forwards the interrupt-playback setting to that view.
 */
package express.ad.view;

import android.content.Context;

import express.ad.model.AdModel;

import com.bytedance.sdk.openadsdk.AdSlot;

public class DrawExpressAd extends EmbeddedExpressAd {

    public DrawExpressAd(Context context, AdModel materialMeta, AdSlot adSlot) {
        super(context, materialMeta, adSlot);
    }

    @Override
    public void loadAd(Context context, AdModel materialMeta, AdSlot adSlot) {
        // Set before the view is built, because the tag is passed to its constructor.
        adTag = "draw_ad";
        expressView =  new VideoExpressAdView(context, materialMeta,adSlot, adTag);
        bindExpressView(expressView, adData);
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
        if (expressView != null)
            ((VideoExpressAdView) expressView).setCanInterruptVideoPlay(canInterruptVideoPlay);
    }
}
