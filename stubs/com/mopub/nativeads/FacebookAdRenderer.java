// Stand-in for the MoPub Facebook adapter: renders Facebook native ads shown through MoPub.
package com.mopub.nativeads;

/**
 * Unlike the MoPub adapter, this stub fills nothing: it inflates the layout and empties its text
 * views.
 */
public class FacebookAdRenderer extends StubAdRenderer {

    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        super(viewBinder);
    }

    public static class FacebookViewBinder extends StubViewBinder {

        private FacebookViewBinder(Builder builder) {
            super(builder);
        }

        public static class Builder extends StubBuilder<Builder> {
            public Builder(int layoutId) {
                super(layoutId);
            }

            public Builder advertiserNameId(int id) {
                return id("advertiser", id);
            }

            public Builder adIconViewId(int id) {
                return id("icon", id);
            }

            public Builder mediaViewId(int id) {
                return id("media", id);
            }

            public Builder adChoicesRelativeLayoutId(int id) {
                return id("ad_choices", id);
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder(this);
            }
        }
    }
}
