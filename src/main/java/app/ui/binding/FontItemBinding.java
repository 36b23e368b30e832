package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * View holder for a font item; containerLayout, imageView, scrollView and footerText are accepted
 * but not stored.
 */
public final class FontItemBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public FontItemBinding(
            androidx.constraintlayout.widget.ConstraintLayout root,
            android.widget.TextView titleText,
            android.widget.ImageView iconView,
            androidx.constraintlayout.widget.ConstraintLayout containerLayout,
            android.widget.TextView subtitleText,
            androidx.appcompat.widget.AppCompatTextView firstText,
            androidx.appcompat.widget.AppCompatTextView secondText,
            androidx.appcompat.widget.AppCompatTextView thirdText,
            androidx.appcompat.widget.AppCompatTextView fourthText,
            androidx.appcompat.widget.AppCompatTextView fifthText,
            android.widget.ImageView imageView,
            app.ui.binding.PremiumPlansBinding plansBinding,
            android.widget.ScrollView scrollView,
            android.widget.TextView footerText,
            android.view.View dividerView) {
        this.root = root;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.plansBinding = plansBinding;
        // The dividerView argument is exposed under the shorter name divider.
        this.divider = dividerView;
    }

    public final TextView titleText;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView fourthText;
    public final AppCompatTextView fifthText;
    public final PremiumPlansBinding plansBinding;
    public final View divider;

}
