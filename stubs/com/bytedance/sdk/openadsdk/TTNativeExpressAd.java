// Stand-in for the Pangle SDK: a loaded express ad (a template ad drawn by the SDK).
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {

    void setVideoAdListener(ExpressVideoAdListener videoAdListener);

    void setCanInterruptVideoPlay(boolean canInterruptVideoPlay);

    /** Told about the playback of an express ad's video. */
    interface ExpressVideoAdListener {
    }
}
