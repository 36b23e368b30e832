// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad;

import express.ad.model.AdResponse;

/** Loads ads from the ad server. */
public interface AdManager {

    interface AdManagerCallback {
        void onAdLoaded(AdResponse adResponse);

        void onAdError(int code, String message);
    }
}
