// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad.model;

/** The ad server's answer to a video ad's request. */
public class AdRequestResult {
}
