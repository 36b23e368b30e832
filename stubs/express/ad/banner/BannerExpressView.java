// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;

import express.ad.model.AdModel;
import express.ad.view.ExpressAdView;

/** The view of a banner: the ad view showing and the next one, made ready by loadNextAd. */
public class BannerExpressView extends FrameLayout {

    public ExpressAdView showingView;
    private ExpressAdView nextView;

    public BannerExpressView(Context context) {
        super(context);
    }

    public void loadNextAd(AdModel materialMeta, AdSlot adSlot) {
        nextView = new ExpressAdView(getContext(), materialMeta, adSlot, "banner_ad");
    }

    public ExpressAdView getNextView() {
        return nextView;
    }
}
