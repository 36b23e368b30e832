/*
 * Holds the views of a special offer countdown and has no inflate method: the constructor stores
 * most views twice, once under a generic name and once under a countdown or offer name, so both
 * fields of a pair always refer to the same view. badgeView is kept under one name only.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View holder for a special offer; main, the guidelines and the extra texts are accepted but not
 * stored.
 */
public final class SpecialOfferDialogueBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * main, the three guidelines and extraText1 to extraText3 are dropped, yet every argument must
     * come in declared order: the progress bars sit between the extra texts, so firstProgress is
     * the tenth argument.
     */
    public SpecialOfferDialogueBinding(
            androidx.constraintlayout.widget.ConstraintLayout root,
            android.widget.ImageView iconView,
            androidx.constraintlayout.widget.ConstraintLayout main,
            android.widget.TextView titleText,
            android.widget.TextView subtitleText,
            android.widget.TextView detailText,
            androidx.constraintlayout.widget.Guideline guideline11,
            androidx.constraintlayout.widget.Guideline guideline12,
            androidx.constraintlayout.widget.Guideline guideline15,
            android.widget.ProgressBar firstProgress,
            android.widget.TextView extraText1,
            android.widget.ProgressBar secondProgress,
            android.widget.TextView extraText2,
            android.widget.TextView extraText3,
            android.widget.ProgressBar thirdProgress,
            android.widget.Button actionButton,
            android.widget.ImageView badgeView,
            android.widget.TextView badgeText,
            android.widget.TextView footerText) {
        // No argument is checked, so any field can be null.
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.thirdProgress = thirdProgress;
        this.actionButton = actionButton;
        this.badgeView = badgeView;
        this.badgeText = badgeText;
        this.footerText = footerText;
        // Aliases: countDownHours, countDownMins and countDownSecs are titleText, subtitleText and
        // detailText.
        this.countDownHours = titleText;
        this.countDownMins = subtitleText;
        this.countDownSecs = detailText;
        // hoursBar, minsBar and secsBar are firstProgress, secondProgress and thirdProgress.
        this.hoursBar = firstProgress;
        this.minsBar = secondProgress;
        this.secsBar = thirdProgress;
        // specialOfferText is badgeText and specialOfferTitle is footerText, not titleText, so
        // text set through specialOfferTitle appears in footerText's view.
        this.specialOfferActionButton = actionButton;
        this.specialOfferText = badgeText;
        this.specialOfferTitle = footerText;
    }

    public final TextView countDownHours;
    public final TextView countDownMins;
    public final TextView countDownSecs;
    public final ProgressBar hoursBar;
    public final ProgressBar minsBar;
    public final ProgressBar secsBar;
    public final Button specialOfferActionButton;
    public final TextView specialOfferText;
    public final TextView specialOfferTitle;

    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final ProgressBar firstProgress;
    public final ProgressBar secondProgress;
    public final ProgressBar thirdProgress;
    public final Button actionButton;
    public final ImageView badgeView;
    public final TextView badgeText;
    public final TextView footerText;

}
