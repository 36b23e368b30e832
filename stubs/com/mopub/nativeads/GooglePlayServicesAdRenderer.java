// Stand-in for the MoPub AdMob adapter: renders AdMob native ads shown through MoPub.
package com.mopub.nativeads;

public class GooglePlayServicesAdRenderer extends StubAdRenderer {
    public GooglePlayServicesAdRenderer(GooglePlayServicesViewBinder viewBinder) {
        super(viewBinder);
    }
}
