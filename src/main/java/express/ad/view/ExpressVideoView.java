/*
 * Base express view that adds a video container and forwards each state change to a listening
 * ExpressAdView.
 */
package express.ad.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import express.ad.model.AdEvent;

public class ExpressVideoView extends BaseExpressView {

    public FrameLayout videoContainer;

    public ExpressAdView listener;

    public View contentView;

    public ExpressVideoView(Context context) {
        super(context);

        this.context = context;
    }

    @Override
    public void notifyState(int state, AdEvent event) {
        // With no listener set, state changes are dropped.
        if (this.listener != null)
            this.listener.handleAdEvent(state, event);
    }


    public FrameLayout getVideoContainer() {
        return videoContainer;
    }
}
