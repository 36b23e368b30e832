// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad.video.player;

/** The video player of an ad. */
public interface PlayerController {

    interface VideoStateCallback {
        void updateVideoState(boolean isPlaying, long playedTime, long duration, long percent, boolean isAutoPlay);
    }
}
