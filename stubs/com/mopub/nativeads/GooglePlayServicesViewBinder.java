// Stand-in for the MoPub AdMob adapter: the layout of an AdMob native ad shown through MoPub.
package com.mopub.nativeads;

public class GooglePlayServicesViewBinder extends StubViewBinder {

    private GooglePlayServicesViewBinder(Builder builder) {
        super(builder);
    }

    public static final class Builder extends StubBuilder<Builder> {
        public Builder(int layoutId) {
            super(layoutId);
        }

        public Builder mediaLayoutId(int id) {
            return id("media", id);
        }

        public Builder addExtra(String key, int id) {
            return id(key, id);
        }

        public GooglePlayServicesViewBinder build() {
            return new GooglePlayServicesViewBinder(this);
        }
    }
}
