/*
 * Opens a social profile link when a promo view is clicked. The kind picks the target: 2 opens
 * Instagram with the uq_insta_id string resource, 1 opens Twitter with uf_twitter_id, and 0 opens
 * Instagram with uf_insta_id. Each branch reports the click to the view model's tracker when one
 * is set. When markShown is true, it also sets a boolean preference before calling the link's open
 * method with the profile id.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import app.common.links.InstagramLink;
import app.common.links.TwitterLink;
import app.inappads.AnalyticsTracker;
import lib.base.promo.SocialViewModel;

import com.zalrirel.ultimatequotes.R;

import kotlin.jvm.internal.Intrinsics;

public final class SocialShareClickListener implements View.OnClickListener {
    /**
     * 0, 1 or 2 select the profile, its tracker label and its preference key; other values throw.
     */
    public final int kind;

    /**
     * Cast to FrameLayout only to get a Context for reading the profile id string.
     */
    public final Object layout;

    public final Object viewModel;

    /**
     * Passed to the tracker as its second argument and also decides whether the preference flag is
     * written.
     */
    public final boolean markShown;

    public SocialShareClickListener(int kind, Object layout, Object viewModel, boolean markShown) {
        this.kind = kind;
        this.layout = layout;
        this.viewModel = viewModel;
        this.markShown = markShown;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                AnalyticsTracker tracker = ((SocialViewModel) this.viewModel).tracker;
                // The tracker is optional; when it is null, the click is not reported but the link
                // still opens.
                if (tracker != null) {
                    tracker.onAdClicked("ULTIMATE_QUOTES_INSTAGRAM", this.markShown, null);
                }
                // Kinds 0 and 2 both set "quotes_insta_ad", so a click on either one marks the
                // same preference.
                if (this.markShown) {
                    SocialViewModel.getPrefsHolder((SocialViewModel) this.viewModel).getPrefs().setBoolean("quotes_insta_ad", true);
                }
                InstagramLink instagramLink = ((SocialViewModel) this.viewModel).instagramLink.getValue();
                // Reads the id from the layout's Context resources; the non-null check below
                // throws before open is called if it is null.
                String profileId = ((FrameLayout) this.layout).getContext().getString(R.string.uq_insta_id);
                Intrinsics.checkNotNullExpressionValue(profileId, "context.getString(R.string.uq_insta_id)");
                instagramLink.open(profileId);
                return;
            }
            case 1: {
                AnalyticsTracker tracker = ((SocialViewModel) this.viewModel).tracker;
                if (tracker != null) {
                    tracker.onAdClicked("ULTIMATE_FACTS_TWITTER", this.markShown, null);
                }
                if (this.markShown) {
                    // Kind 1 alone uses the "uf_twitter" key.
                    SocialViewModel.getPrefsHolder((SocialViewModel) this.viewModel).getPrefs().setBoolean("uf_twitter", true);
                }
                TwitterLink twitterLink = ((SocialViewModel) this.viewModel).twitterLink.getValue();
                String profileId = ((FrameLayout) this.layout).getContext().getString(R.string.uf_twitter_id);
                Intrinsics.checkNotNullExpressionValue(profileId, "context.getString(R.string.uf_twitter_id)");
                twitterLink.open(profileId);
                return;
            }
            case 0: {
                AnalyticsTracker tracker = ((SocialViewModel) this.viewModel).tracker;
                if (tracker != null) {
                    tracker.onAdClicked("ULTIMATE_FACTS_INSTAGRAM", this.markShown, null);
                }
                if (this.markShown) {
                    SocialViewModel.getPrefsHolder((SocialViewModel) this.viewModel).getPrefs().setBoolean("quotes_insta_ad", true);
                }
                // The link object comes from the view model's instagramLink holder through
                // getValue at click time.
                InstagramLink instagramLink = ((SocialViewModel) this.viewModel).instagramLink.getValue();
                String profileId = ((FrameLayout) this.layout).getContext().getString(R.string.uf_insta_id);
                Intrinsics.checkNotNullExpressionValue(profileId, "context.getString(R.string.uf_insta_id)");
                instagramLink.open(profileId);
                return;
            }
            default:
                throw null;
        }
    }
}
