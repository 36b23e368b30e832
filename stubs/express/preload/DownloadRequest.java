// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.preload;

/** A request to preload the start of a video. */
public class DownloadRequest {
    public String videoUrl;
    public int preloadSize;
    public String fileHash;
}
