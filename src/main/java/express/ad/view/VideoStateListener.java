/*
 * Copies each player state report into the owning view's videoModel field.
 */
package express.ad.view;

import express.ad.video.player.PlayerController;
import express.video.model.VideoModel;

public class VideoStateListener implements PlayerController.VideoStateCallback {

    public final VideoExpressAdView owner;

    public VideoStateListener(VideoExpressAdView videoExpressAdView) {
        this.owner = videoExpressAdView;
    }

    @Override
    public void updateVideoState(boolean isPlaying, long playedTime, long duration, long percent, boolean isAutoPlay) {
        // owner.videoModel must be non-null. Each report overwrites all five fields, so the model
        // keeps only the latest state.
        VideoModel videoModel = owner.videoModel;
        videoModel.isPlaying = isPlaying;
        videoModel.playedTime = playedTime;
        videoModel.duration = duration;
        videoModel.percent = percent;
        videoModel.isAutoPlay = isAutoPlay;
    }
}
