// Not part of the MoPub SDK: what this stand-in's renderers share. The ad view is the binder's layout,
// and a blank ad leaves its text views empty.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

abstract class StubAdRenderer implements MoPubAdRenderer {

    private final StubViewBinder binder;

    StubAdRenderer(StubViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(binder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view) {
        for (int id : binder.ids.values()) {
            View asset = view.findViewById(id);
            if (asset instanceof TextView) ((TextView) asset).setText("");
        }
    }
}
