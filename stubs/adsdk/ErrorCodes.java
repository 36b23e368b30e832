// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package adsdk;

import java.io.InputStream;
import java.net.URL;

import express.preload.DownloadRequest;
import express.thread.ThreadPool;
import express.util.AdLog;

/** The SDK's error messages, and its video preloading. */
public final class ErrorCodes {

    private ErrorCodes() {
    }

    public static String getMessage(int code) {
        switch (code) {
            case -3:
                return "The ad response has no ads";
            case -2:
                return "Network error";
            case 103:
                return "No ad could be built";
            case 108:
                return "No ad to show";
            default:
                return "Error " + code;
        }
    }

    /** Reads the first preloadSize bytes of the video on a background thread. */
    public static void preloadVideo(DownloadRequest request) {
        ThreadPool.execute(() -> {
            try (InputStream in = new URL(request.videoUrl).openStream()) {
                int read = in.readNBytes(request.preloadSize).length;
                AdLog.i("Preload", read + " bytes of " + request.videoUrl + " preloaded");
            } catch (Exception e) {
                AdLog.i("Preload", "preload of " + request.videoUrl + " failed: " + e);
            }
        }, 1);
    }
}
