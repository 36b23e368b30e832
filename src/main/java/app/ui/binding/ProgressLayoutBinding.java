package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View holder for a progress layout; title and section layouts, guidelines, extra texts and the
 * constraintLayout image are not stored.
 */
public final class ProgressLayoutBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public ProgressLayoutBinding(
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
        // The indicatorText argument is exposed as extraText, not the extraText1..3 arguments.
        this.extraText = indicatorText;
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
