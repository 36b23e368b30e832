// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad.model;

import java.util.List;

/** The ads the ad server answered. */
public class AdResponse {
    public List<AdModel> ads;
}
