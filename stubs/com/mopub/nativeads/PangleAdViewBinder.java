// Stand-in for the MoPub Pangle adapter: the layout of a Pangle native ad shown through MoPub.
package com.mopub.nativeads;

public class PangleAdViewBinder extends StubViewBinder {

    private PangleAdViewBinder(Builder builder) {
        super(builder);
    }

    public static class Builder extends StubBuilder<Builder> {
        public Builder(int layoutId) {
            super(layoutId);
        }

        public Builder decriptionTextId(int id) {
            return id("text", id);
        }

        public Builder mediaViewIdId(int id) {
            return id("media", id);
        }

        public PangleAdViewBinder build() {
            return new PangleAdViewBinder(this);
        }
    }
}
