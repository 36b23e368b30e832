// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad;

import com.bytedance.sdk.openadsdk.AdSlot;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.UUID;

import express.ad.model.AdModel;
import express.ad.model.AdRequest;
import express.ad.model.AdResponse;

/** There is no ad server here: every request answers one blank template ad for the slot. */
public class AdManagerImpl implements AdManager {

    public void loadAds(AdSlot adSlot, AdRequest adRequest, int adType, AdManagerCallback callback) {
        AdModel ad = new AdModel();
        ad.adMode = adType;
        try {
            ad.extInfo = new JSONObject().put("req_id", UUID.randomUUID().toString()).put("rit", adSlot.getCodeId()).toString();
        } catch (JSONException e) {
            callback.onAdError(-2, e.getMessage());
            return;
        }
        AdResponse response = new AdResponse();
        response.ads = new ArrayList<>();
        response.ads.add(ad);
        callback.onAdLoaded(response);
    }
}
