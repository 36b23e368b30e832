// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad.model;

import java.util.List;

/** One ad as the ad server describes it. */
public class AdModel {
    public AdVideoInfo videoInfo;
    /** JSON with the request id ("req_id") and the placement ("rit"). */
    public String extInfo;
    public List<AdMaterial> images;
    public int adMode;

    /** A template ad is drawn by the SDK from its images (none for a blank ad). */
    public boolean isTemplateAd() {
        return true;
    }
}
