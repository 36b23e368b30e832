// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.image.fetch;

/** Marks a fetch as started. */
public class FetchStartTask implements Runnable {

    public final ImageFetcher fetcher;
    public final ImageFetcher.FetchCallback callback;

    public FetchStartTask(ImageFetcher fetcher, ImageFetcher.FetchCallback callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.started = true;
    }
}
