// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.video.model;

/** The playback state of an ad's video. */
public class VideoModel {
    public boolean isPlaying;
    public long playedTime;
    public long duration;
    public long percent;
    public boolean isAutoPlay;
}
