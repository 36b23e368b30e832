// Not part of the MoPub SDK: what this stand-in's view binders share: the ad layout and the ids of
// its views, by asset name, and the builder methods they have in common.
package com.mopub.nativeads;

import java.util.HashMap;
import java.util.Map;

public abstract class StubViewBinder {

    final int layoutId;
    final Map<String, Integer> ids;

    StubViewBinder(StubBuilder<?> builder) {
        this.layoutId = builder.layoutId;
        this.ids = builder.ids;
    }

    public abstract static class StubBuilder<B extends StubBuilder<B>> {
        final int layoutId;
        final Map<String, Integer> ids = new HashMap<>();

        StubBuilder(int layoutId) {
            this.layoutId = layoutId;
        }

        @SuppressWarnings("unchecked")
        B id(String asset, int viewId) {
            ids.put(asset, viewId);
            return (B) this;
        }

        public B titleId(int id) {
            return id("title", id);
        }

        public B textId(int id) {
            return id("text", id);
        }

        public B callToActionId(int id) {
            return id("call_to_action", id);
        }

        public B iconImageId(int id) {
            return id("icon", id);
        }

        public B sponsoredTextId(int id) {
            return id("sponsored", id);
        }

        public B privacyInformationIconImageId(int id) {
            return id("privacy_icon", id);
        }
    }
}
