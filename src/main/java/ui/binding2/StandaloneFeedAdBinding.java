/*
 * Holds the views of the admob_standalone_feed_dark layout and builds itself from that layout.
 * inflate creates the view tree, optionally adds it to a parent, then looks up seven child views
 * by id. All seven must exist, even the two the constructor does not keep; otherwise it throws
 * NullPointerException naming the missing id.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalrirel.ultimatequotes.R;

public final class StandaloneFeedAdBinding {
    public final NativeAdView adView;
    public final TextView body;
    public final Button callToAction;
    public final TextView headline;
    public final MediaView image;
    public final ConstraintLayout rootView;

    /**
     * adAttribution and relativeLayout5 are received but not stored; only rootView and the five ad
     * views are kept as fields.
     */
    public StandaloneFeedAdBinding(ConstraintLayout rootView, TextView adAttribution, TextView body, Button callToAction, TextView headline, MediaView image, NativeAdView adView, ConstraintLayout relativeLayout5) {
        super();
        this.rootView = rootView;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.image = image;
        this.adView = adView;
    }

    public static final StandaloneFeedAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, so the lookups below search the new tree, and adding it to parent is done by
        // hand next. parent may be null only when attachToParent is false, since addView is then
        // skipped.
        View root = inflater.inflate(R.layout.admob_standalone_feed_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Set before each lookup, so after a break it holds the id of the first view that was not
        // found.
        int id;
        // A null result from any lookup leaves this labeled block, skipping the return and
        // reaching the exception below. Lookups run in a fixed order, so only the first missing
        // view is reported.
        findViews: {
            id = R.id.ad_card_ad_attiribution;
            TextView ad_card_ad_attiribution = (TextView)root.findViewById(R.id.ad_card_ad_attiribution);
            if (ad_card_ad_attiribution == null) {
                break findViews;
            }

            id = R.id.ad_card_body_text;
            TextView ad_card_body_text = (TextView)root.findViewById(R.id.ad_card_body_text);
            if (ad_card_body_text == null) {
                break findViews;
            }

            id = R.id.ad_card_button;
            Button ad_card_button = (Button)root.findViewById(R.id.ad_card_button);
            if (ad_card_button == null) {
                break findViews;
            }

            id = R.id.ad_card_head_line;
            TextView headline = (TextView)root.findViewById(R.id.ad_card_head_line);
            if (headline == null) {
                break findViews;
            }

            id = R.id.ad_card_image;
            MediaView ad_card_image = (MediaView)root.findViewById(R.id.ad_card_image);
            if (ad_card_image == null) {
                break findViews;
            }

            id = R.id.ad_view;
            NativeAdView ad_view = (NativeAdView)root.findViewById(R.id.ad_view);
            if (ad_view == null) {
                break findViews;
            }

            id = R.id.relativeLayout5;
            ConstraintLayout relativeLayout5 = (ConstraintLayout)root.findViewById(R.id.relativeLayout5);
            if (relativeLayout5 == null) {
                break findViews;
            }

            // The root is cast to ConstraintLayout, so the layout's top-level view must be one or
            // this throws ClassCastException.
            return new StandaloneFeedAdBinding((ConstraintLayout)root, ad_card_ad_attiribution, ad_card_body_text, ad_card_button, headline, ad_card_image, ad_view, relativeLayout5);
        }

        // A required child view is missing; id is the one that was not found.
        String resourceName = root.getResources().getResourceName(id);
        // If ad_card_button were absent, id would be R.id.ad_card_button and the message would end
        // with its full resource name, of the form package:id/ad_card_button. When attachToParent
        // was true, the root is already in parent when this throws.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
