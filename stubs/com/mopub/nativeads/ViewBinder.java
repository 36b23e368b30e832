// Stand-in for the MoPub SDK: the layout of a MoPub static native ad and its views.
package com.mopub.nativeads;

public class ViewBinder extends StubViewBinder {

    private ViewBinder(Builder builder) {
        super(builder);
    }

    public static final class Builder extends StubBuilder<Builder> {
        public Builder(int layoutId) {
            super(layoutId);
        }

        public Builder mainImageId(int id) {
            return id("main_image", id);
        }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
