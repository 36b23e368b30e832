/*
 * Holds the views of the premium plans page: a title, a close icon, a progress bar, three plan
 * cards (monthly, yearly, lifetime) each with title, label and price texts plus a note on the
 * first two, a footer, and a nested PremiumPlansBinding for the shared plan controls. inflate
 * builds the layout and fills the constructor positionally, so its argument order must match the
 * parameter order exactly; a shift binds a view to the wrong field or fails a cast.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * View holder for the plans page; the guidelines, containerLayout and the extra texts are
 * taken by the constructor but not kept as fields.
 */
public final class PremiumMultiChoiceBinding {

    /**
     * root is the inflated layout itself, or the parent when inflate attaches.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Parameters are positional; each kept argument is stored under its own name and may be null,
     * because inflate passes null for the guidelines, containerLayout and both extra texts, and
     * findViewById gives null for an id the layout lacks.
     */
    public PremiumMultiChoiceBinding(
            androidx.constraintlayout.widget.ConstraintLayout root,
            android.widget.TextView titleText,
            android.widget.ImageView iconView,
            androidx.constraintlayout.widget.Guideline guideline11,
            androidx.constraintlayout.widget.Guideline guideline16,
            androidx.constraintlayout.widget.Guideline guideline15,
            androidx.constraintlayout.widget.Guideline guideline14,
            androidx.constraintlayout.widget.Guideline guideline13,
            androidx.constraintlayout.widget.Guideline guideline12,
            androidx.constraintlayout.widget.Guideline guideline17,
            com.google.android.material.card.MaterialCardView cardView,
            androidx.appcompat.widget.AppCompatTextView authorText,
            android.widget.TextView authorLabel,
            androidx.appcompat.widget.AppCompatTextView quoteText,
            android.widget.TextView quoteLabel,
            android.widget.ProgressBar progressBar,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            com.google.android.material.card.MaterialCardView secondaryCard,
            androidx.appcompat.widget.AppCompatTextView secondaryTitle,
            android.widget.TextView secondaryLabel,
            androidx.appcompat.widget.AppCompatTextView secondaryText,
            android.widget.TextView secondaryDetail,
            androidx.constraintlayout.widget.ConstraintLayout footerLayout,
            android.widget.TextView footerText,
            app.ui.binding.PremiumPlansBinding plansBinding,
            androidx.constraintlayout.widget.ConstraintLayout containerLayout,
            android.widget.TextView footerLabel,
            android.widget.TextView extraText1,
            android.widget.TextView extraText2,
            com.google.android.material.card.MaterialCardView thirdCard,
            androidx.appcompat.widget.AppCompatTextView thirdTitle,
            androidx.appcompat.widget.AppCompatTextView thirdText,
            android.widget.TextView thirdLabel) {
        this.root = root;
        this.titleText = titleText;
        this.iconView = iconView;
        this.cardView = cardView;
        this.authorText = authorText;
        this.authorLabel = authorLabel;
        this.quoteText = quoteText;
        this.quoteLabel = quoteLabel;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.secondaryCard = secondaryCard;
        this.secondaryTitle = secondaryTitle;
        this.secondaryLabel = secondaryLabel;
        this.secondaryText = secondaryText;
        this.secondaryDetail = secondaryDetail;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.plansBinding = plansBinding;
        this.footerLabel = footerLabel;
        this.thirdCard = thirdCard;
        this.thirdTitle = thirdTitle;
        this.thirdText = thirdText;
        this.thirdLabel = thirdLabel;
    }

    /**
     * titleText is premium_title and iconView is the premium_close view.
     */
    public final TextView titleText;
    public final ImageView iconView;
    /**
     * cardView through quoteLabel hold the monthly card: its title, label, price and note.
     */
    public final MaterialCardView cardView;
    public final AppCompatTextView authorText;
    public final TextView authorLabel;
    public final AppCompatTextView quoteText;
    public final TextView quoteLabel;
    /**
     * progressBar is premium_progress and contentLayout is plans_content.
     */
    public final ProgressBar progressBar;
    public final ConstraintLayout contentLayout;
    /**
     * secondaryCard through secondaryDetail hold the yearly card in the same roles: title, label,
     * price, note.
     */
    public final MaterialCardView secondaryCard;
    public final AppCompatTextView secondaryTitle;
    public final TextView secondaryLabel;
    public final AppCompatTextView secondaryText;
    public final TextView secondaryDetail;
    /**
     * footerLayout, footerText and footerLabel come from plans_footer, plans_footer_text and
     * plans_footer_label.
     */
    public final ConstraintLayout footerLayout;
    public final TextView footerText;
    /**
     * Built by PremiumPlansBinding.bind on the premium_plans child; bind throws if that child or
     * any required view inside it is missing, so inflate never returns a binding without it.
     */
    public final PremiumPlansBinding plansBinding;
    public final TextView footerLabel;
    /**
     * thirdCard through thirdLabel hold the lifetime card; thirdText is its price and thirdLabel
     * its label.
     */
    public final MaterialCardView thirdCard;
    public final AppCompatTextView thirdTitle;
    public final AppCompatTextView thirdText;
    public final TextView thirdLabel;

    /** Inflates premium_multi_choice; the guidelines, the container and two extra texts are not bound. */
    public static PremiumMultiChoiceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // When attach is true and parent is non-null, inflate returns parent rather than the new
        // layout, so the cast and every lookup below then run on parent.
        android.view.View view = inflater.inflate(com.zalrirel.ultimatequotes.R.layout.premium_multi_choice, parent, attach);
        // The root must be a ConstraintLayout and each found view must match its parameter's type,
        // or ClassCastException is thrown; the monthly card is passed title, label, price, note,
        // while the lifetime card is passed title, price, label.
        return new PremiumMultiChoiceBinding((ConstraintLayout) view,
                view.findViewById(com.zalrirel.ultimatequotes.R.id.premium_title),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.premium_close),
                null, null, null, null, null, null, null,
                view.findViewById(com.zalrirel.ultimatequotes.R.id.monthly_card),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.monthly_title),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.monthly_label),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.monthly_price),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.monthly_note),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.premium_progress),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.plans_content),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.yearly_card),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.yearly_title),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.yearly_label),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.yearly_price),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.yearly_note),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.plans_footer),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.plans_footer_text),
                PremiumPlansBinding.bind(view.findViewById(com.zalrirel.ultimatequotes.R.id.premium_plans)), null,
                view.findViewById(com.zalrirel.ultimatequotes.R.id.plans_footer_label), null, null,
                view.findViewById(com.zalrirel.ultimatequotes.R.id.lifetime_card),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.lifetime_title),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.lifetime_price),
                view.findViewById(com.zalrirel.ultimatequotes.R.id.lifetime_label));
    }

}
