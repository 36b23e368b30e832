/*
 * Inflates activity_biography and looks up its five views once, so callers read them as fields
 * instead of calling findViewById each time.
 */
package com.zalrirel.ultimatequotes.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalrirel.ultimatequotes.R;

/** View binding of layout activity_biography. */
public final class ActivityBiographyBinding {
    private final LinearLayout root;
    public final MaterialToolbar biographyToolbar;
    public final ImageView biograpgyImageview;
    public final TextView authorBiograpgy;
    public final FrameLayout articleAdFragment;
    public final RecyclerView biographyQuotes;

    /**
     * Private: instances come only from inflate, which passes the layout's root.
     */
    private ActivityBiographyBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so such a field would be null
        // rather than the constructor failing.
        biographyToolbar = root.findViewById(R.id.biography_toolbar);
        biograpgyImageview = root.findViewById(R.id.biograpgy_imageview);
        authorBiograpgy = root.findViewById(R.id.author_biograpgy);
        articleAdFragment = root.findViewById(R.id.article_ad_fragment);
        biographyQuotes = root.findViewById(R.id.biography_quotes);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityBiographyBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the view is not attached and the caller attaches getRoot()
        // itself, for example with setContentView. The cast needs the layout's root to be a
        // LinearLayout.
        return new ActivityBiographyBinding((LinearLayout) inflater.inflate(R.layout.activity_biography, null, false));
    }
}
