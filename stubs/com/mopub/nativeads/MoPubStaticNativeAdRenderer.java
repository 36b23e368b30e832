// Stand-in for the MoPub SDK: renders MoPub's own (static) native ads.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer extends StubAdRenderer {
    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        super(viewBinder);
    }
}
