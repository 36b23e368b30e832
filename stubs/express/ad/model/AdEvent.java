// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad.model;

/** Something that happened to a shown ad (shown, clicked, closed). */
public class AdEvent {
}
