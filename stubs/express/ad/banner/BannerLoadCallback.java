// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad.banner;

import express.ad.view.ExpressAdLoader;

/** Routes a loader's result to the banner that asked for it. */
public class BannerLoadCallback implements ExpressAdLoader.LoadCallback {

    public final BannerExpressAd bannerAd;

    public BannerLoadCallback(BannerExpressAd bannerAd) {
        this.bannerAd = bannerAd;
    }
}
