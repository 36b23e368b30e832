/*
 * Holds the quote page views, each under a generic name and under a quote-specific name. It has
 * only a constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/** View binding. */
public final class QuoteActionsBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView image;
    public final TextView title;
    public final View divider;
    public final CheckBox firstCheck;
    public final CheckBox secondCheck;
    public final TextView label;
    public final ImageButton closeButton;
    public final TextView caption;
    public final View overlay;
    /** The same views under the names the quote page uses. */
    public final TextView authorName;
    public final TextView quoteText;
    public final CheckBox quoteBookmark;
    public final CheckBox quoteLike;
    public final ImageButton quoteShare;
    public final View lineScrim;
    public final TextView quoteLikeCount;

    /**
     * guidelineCaptionStart and captionIcon are not kept.
     */
    public QuoteActionsBinding(ConstraintLayout root,
                               ImageView image,
                               TextView title,
                               Guideline guidelineCaptionStart,
                               ImageView captionIcon,
                               View divider,
                               CheckBox firstCheck,
                               CheckBox secondCheck,
                               TextView label,
                               ImageButton closeButton,
                               TextView caption,
                               View overlay) {
        this.rootLayout = root;
        this.image = image;
        this.title = title;
        this.divider = divider;
        this.firstCheck = firstCheck;
        this.secondCheck = secondCheck;
        this.label = label;
        this.closeButton = closeButton;
        this.caption = caption;
        this.overlay = overlay;
        // Alias pairs: authorName is title, quoteText is caption, quoteBookmark is firstCheck,
        // quoteLike is secondCheck, quoteShare is closeButton, lineScrim is divider and
        // quoteLikeCount is label.
        this.authorName = title;
        this.quoteText = caption;
        this.quoteBookmark = firstCheck;
        this.quoteLike = secondCheck;
        this.quoteShare = closeButton;
        this.lineScrim = divider;
        this.quoteLikeCount = label;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
