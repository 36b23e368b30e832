// Stand-in for the MoPub SDK: requests one native ad. There is no ad server: a request answers a blank
// ad for the first registered renderer, or fails with CONNECTION_ERROR while the device has no network.
package com.mopub.nativeads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MoPubNative {

    private final Context context;
    private final MoPubNativeNetworkListener listener;
    private final List<MoPubAdRenderer> renderers = new ArrayList<>();

    /**
     * The adUnitId is ignored here, while MoPub requests ads for that unit.
     */
    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        renderers.add(renderer);
    }

    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetwork() == null) {
                listener.onNativeFail(NativeErrorCode.CONNECTION_ERROR);
            } else if (renderers.isEmpty()) {
                listener.onNativeFail(NativeErrorCode.UNSPECIFIED);
            } else {
                listener.onNativeLoad(new NativeAd(renderers.get(0)));
            }
        });
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
