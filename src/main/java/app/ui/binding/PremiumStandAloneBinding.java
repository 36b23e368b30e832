/*
 * Holds the views of the single-offer premium page: title, close icon, price, five row texts, a
 * divider and the nested plan controls. inflate fills the constructor positionally, passing null
 * for the four unstored views, and its PremiumPlansBinding.bind step makes inflation fail with
 * NullPointerException if any required plan view is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * View holder for the sale page; containerLayout, imageView, scrollView and footerText are accepted
 * but not stored.
 */
public final class PremiumStandAloneBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Arguments are positional; every kept view may be null when the layout lacks its id, since
     * findViewById returns null and nothing here checks.
     */
    public PremiumStandAloneBinding(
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
        // iconView is the premium_close view, titleText premium_title.
        this.iconView = iconView;
        // subtitleText holds the premium_price view, and firstText to fifthText hold premium_row_1
        // to premium_row_5 in order.
        this.subtitleText = subtitleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.plansBinding = plansBinding;
        // The dividerView parameter is exposed as divider.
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

    /** Inflates premium_stand_alone; the layouts, image, scroll view and footer are not bound. */
    public static PremiumStandAloneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // With attach true and a non-null parent, inflate returns parent, so the root cast and all
        // lookups below run on parent instead.
        View view = inflater.inflate(com.zalrirel.ultimatequotes.R.layout.premium_stand_alone, parent, attach);
        // The root must be a ConstraintLayout and each found view must match its parameter type,
        // or ClassCastException is thrown; nulls fill containerLayout, imageView, scrollView and
        // footerText.
        return new PremiumStandAloneBinding((androidx.constraintlayout.widget.ConstraintLayout) view,
                view.findViewById(com.zalrirel.ultimatequotes.R.id.premium_title),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.premium_close), null,
                view.findViewById(com.zalrirel.ultimatequotes.R.id.premium_price),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.premium_row_1),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.premium_row_2),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.premium_row_3),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.premium_row_4),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.premium_row_5), null,
                PremiumPlansBinding.bind(view.findViewById(com.zalrirel.ultimatequotes.R.id.premium_plans)), null, null,
                view.findViewById(com.zalrirel.ultimatequotes.R.id.premium_divider));
    }

}
