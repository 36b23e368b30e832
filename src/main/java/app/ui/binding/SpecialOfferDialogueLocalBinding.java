/*
 * Holds the views of the local special offer: a close icon, hours, minutes and seconds texts each
 * with a progress bar, an action button, an offer text and a promotion amount. inflate looks these
 * up in special_offer_dialogue_local and passes them by position, and the constructor stores each
 * under two names, so closeIcon and iconView, countDownHours and titleText, and the other pairs
 * always point at the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrirel.ultimatequotes.R;

/**
 * View holder for the local offer; title and section layouts, guidelines, extra texts and the
 * constraintLayout image are not stored.
 */
public final class SpecialOfferDialogueLocalBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Of 24 parameters only 11 views are kept; the two layouts, seven guidelines, extraText1 to
     * extraText3 and the constraintLayout image are ignored.
     */
    public SpecialOfferDialogueLocalBinding(
            androidx.constraintlayout.widget.ConstraintLayout root,
            android.widget.ImageView iconView,
            androidx.constraintlayout.widget.ConstraintLayout titleLayout,
            androidx.constraintlayout.widget.ConstraintLayout sectionLayout,
            android.widget.TextView titleText,
            android.widget.TextView subtitleText,
            android.widget.TextView detailText,
            androidx.constraintlayout.widget.Guideline guideline4,
            androidx.constraintlayout.widget.Guideline guideline9,
            androidx.constraintlayout.widget.Guideline guideline8,
            androidx.constraintlayout.widget.Guideline guideline7,
            androidx.constraintlayout.widget.Guideline guideline6,
            androidx.constraintlayout.widget.Guideline guideline5,
            androidx.constraintlayout.widget.Guideline guideline10,
            android.widget.ProgressBar firstProgress,
            android.widget.TextView extraText1,
            android.widget.ProgressBar secondProgress,
            android.widget.TextView extraText2,
            android.widget.TextView extraText3,
            android.widget.ProgressBar thirdProgress,
            android.widget.Button actionButton,
            android.widget.ImageView constraintLayout,
            android.widget.TextView footerText,
            android.widget.TextView indicatorText) {
        // No argument is checked, so any field is null when findViewById missed its id.
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.thirdProgress = thirdProgress;
        this.actionButton = actionButton;
        this.footerText = footerText;
        // indicatorText is stored as extraText and specialOfferPromotionAmount; footerText doubles
        // as specialOfferText.
        this.extraText = indicatorText;
        this.closeIcon = iconView;
        // The countdown aliases map hours, mins and secs onto titleText, subtitleText and
        // detailText, and their bars onto firstProgress to thirdProgress.
        this.countDownHours = titleText;
        this.countDownMins = subtitleText;
        this.countDownSecs = detailText;
        this.hoursBar = firstProgress;
        this.minsBar = secondProgress;
        this.secsBar = thirdProgress;
        this.specialOfferActionButton = actionButton;
        this.specialOfferText = footerText;
        this.specialOfferPromotionAmount = indicatorText;
    }

    /**
     * closeIcon is the close_icon view, the same object as iconView.
     */
    public final ImageView closeIcon;
    public final TextView countDownHours;
    public final TextView countDownMins;
    public final TextView countDownSecs;
    public final ProgressBar hoursBar;
    public final ProgressBar minsBar;
    public final ProgressBar secsBar;
    public final Button specialOfferActionButton;
    public final TextView specialOfferText;
    public final TextView specialOfferPromotionAmount;

    /** Inflates special_offer_dialogue_local; the layouts, guidelines and unit labels are not bound. */
    public static SpecialOfferDialogueLocalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true and a non-null parent, inflate returns parent, so the cast and lookups
        // below then run on parent.
        View view = inflater.inflate(R.layout.special_offer_dialogue_local, parent, attach);
        // Arguments follow the parameter order: close_icon, two nulls, the three count_down texts,
        // seven nulls, hours_bar, null, mins_bar, two nulls, secs_bar, the action button, null,
        // special_offer_text, special_offer_promotion_amount; an extra or missing null shifts
        // every later view into the wrong parameter.
        return new SpecialOfferDialogueLocalBinding((androidx.constraintlayout.widget.ConstraintLayout) view,
                view.findViewById(R.id.close_icon), null, null,
                view.findViewById(R.id.count_down_hours), view.findViewById(R.id.count_down_mins),
                view.findViewById(R.id.count_down_secs), null, null, null, null, null, null, null,
                view.findViewById(R.id.hours_bar), null, view.findViewById(R.id.mins_bar), null, null,
                view.findViewById(R.id.secs_bar), view.findViewById(R.id.special_offer_action_button), null,
                view.findViewById(R.id.special_offer_text), view.findViewById(R.id.special_offer_promotion_amount));
    }

    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final ProgressBar firstProgress;
    public final ProgressBar secondProgress;
    public final ProgressBar thirdProgress;
    public final Button actionButton;
    public final TextView footerText;
    public final TextView extraText;


}
