// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad.model;

/** An image of an ad and its size. */
public class AdMaterial {
    public String url;
    public int width;
    public int height;
}
