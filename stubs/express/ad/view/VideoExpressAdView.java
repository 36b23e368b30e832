// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad.view;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;

import express.ad.model.AdModel;
import express.ad.model.AdRequestResult;
import express.util.AdLog;
import express.video.model.VideoModel;

/** The view of an express ad with a video, and the video's playback state. */
public class VideoExpressAdView extends ExpressAdView {

    public VideoModel videoModel = new VideoModel();
    public boolean canInterruptVideoPlay;

    public VideoExpressAdView(Context context, AdModel materialMeta, AdSlot adSlot, String adTag) {
        super(context, materialMeta, adSlot, adTag);
    }

    public VideoModel getVideoModel() {
        return videoModel;
    }

    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
        this.canInterruptVideoPlay = canInterruptVideoPlay;
    }

    public void handleResult(AdRequestResult result) {
        AdLog.i("VideoExpressAdView", adTag + " ad request answered");
    }
}
