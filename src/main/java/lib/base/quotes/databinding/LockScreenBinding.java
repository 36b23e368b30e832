/*
 * Inflates the lock_screen layout and looks up once every view the lock-screen card uses. Callers
 * then set the quote, author, like, bookmark, share, pro button, countdown and progress views
 * through fields. inflate decides whether the root is added to the given parent; the constructor
 * only looks up ids.
 */
package lib.base.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.zalrirel.ultimatequotes.R;

/** View binding of layout lock_screen (the lock-screen quote card). */
public final class LockScreenBinding {
    private final LinearLayout root;
    /**
     * Each field is found by id under root, and an id missing from the layout leaves that field
     * null.
     */
    public final LinearLayout ultimateQuotesContainer;
    public final LinearLayout countdownContainer;
    public final TextView specialOfferIdentifier;
    public final TextView lockScreenSaveAmount;
    public final TextView specialOfferRemainingHours;
    public final TextView specialOfferRemaininMins;
    public final TextView specialOfferRemainingSecs;
    public final ImageView lockScreenCloseIcon;
    public final TextView lockScreenQuoteText;
    public final ImageView lockScreenAuthorImage;
    public final TextView lockScreenAuthorName;
    public final MaterialButton lockScreenProButton;
    /**
     * The like and bookmark controls are CheckBoxes, so each keeps its own checked state. The like
     * count is a separate TextView next to the like box.
     */
    public final CheckBox lockScreenQuoteLike;
    public final TextView lockScreenQuoteLikeCount;
    public final CheckBox lockScreenQuoteBookmark;
    public final ImageView lockScreenQuoteShare;
    public final TextView premiumTextHolder;
    public final ProgressBar adProgressBar;

    private LockScreenBinding(LinearLayout root) {
        this.root = root;
        ultimateQuotesContainer = root.findViewById(R.id.ultimate_quotes_container);
        countdownContainer = root.findViewById(R.id.countdown_container);
        specialOfferIdentifier = root.findViewById(R.id.special_offer_identifier);
        lockScreenSaveAmount = root.findViewById(R.id.lock_screen_save_amount);
        specialOfferRemainingHours = root.findViewById(R.id.special_offer_remaining_hours);
        specialOfferRemaininMins = root.findViewById(R.id.special_offer_remainin_mins);
        specialOfferRemainingSecs = root.findViewById(R.id.special_offer_remaining_secs);
        lockScreenCloseIcon = root.findViewById(R.id.lock_screen_close_icon);
        lockScreenQuoteText = root.findViewById(R.id.lock_screen_quote_text);
        lockScreenAuthorImage = root.findViewById(R.id.lock_screen_author_image);
        lockScreenAuthorName = root.findViewById(R.id.lock_screen_author_name);
        lockScreenProButton = root.findViewById(R.id.lock_screen_pro_button);
        lockScreenQuoteLike = root.findViewById(R.id.lock_screen_quote_like);
        lockScreenQuoteLikeCount = root.findViewById(R.id.lock_screen_quote_like_count);
        lockScreenQuoteBookmark = root.findViewById(R.id.lock_screen_quote_bookmark);
        lockScreenQuoteShare = root.findViewById(R.id.lock_screen_quote_share);
        premiumTextHolder = root.findViewById(R.id.premium_text_holder);
        adProgressBar = root.findViewById(R.id.ad_progress_bar);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LockScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with parent only for its layout params and never attached by the inflater. With
        // attachToRoot true, inflate would return parent instead of the new root, and the
        // LinearLayout cast below would fail.
        View view = inflater.inflate(R.layout.lock_screen, parent, false);
        // Attaching by hand keeps the binding on the new root either way; attachToParent true
        // needs a non-null parent.
        if (attachToParent) parent.addView(view);
        return new LockScreenBinding((LinearLayout) view);
    }
}
