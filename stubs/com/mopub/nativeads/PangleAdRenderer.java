// Stand-in for the MoPub Pangle adapter: renders Pangle native ads shown through MoPub.
package com.mopub.nativeads;

public class PangleAdRenderer extends StubAdRenderer {
    public PangleAdRenderer(PangleAdViewBinder viewBinder) {
        super(viewBinder);
    }
}
