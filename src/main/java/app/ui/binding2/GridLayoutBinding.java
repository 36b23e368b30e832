/*
 * Inflates the period-selection layout and binds its views into fields: four MaterialCardView
 * cards with one image each, an informative text, an included title and an included continue
 * button. Both includes are bound by casting the include's root directly, so each include root
 * must be the TextView or Button itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.card.MaterialCardView;

import com.zalrirel.ultimatequotes.R;

public final class GridLayoutBinding {
    public final ButtonPairBinding quotePeriodContinueButton;
    public final MaterialCardView eveningCheckbox;
    public final MaterialCardView noonCheckBox;
    public final MaterialCardView morningCheckbox;
    public final MaterialCardView nightCheckbox;
    public final SingleTextBinding quotePeriodTitle;
    public final ConstraintLayout root;
    public final TextView periodInformativeText;
    public final ImageView eveningImg;
    public final ImageView morningImage;
    public final ImageView nightImg;
    public final ImageView perionNoonImg;

    /**
     * Arguments alternate card then image for evening, morning and night; since all cards share
     * one type and all images another, a swapped argument in inflate compiles and silently binds
     * the wrong period's view.
     */
    public GridLayoutBinding(ConstraintLayout constraintLayout, Guideline guideline, MaterialCardView materialCardView, ImageView imageView, GridLayout gridLayout, MaterialCardView materialCardView2, ImageView imageView2, MaterialCardView materialCardView3, ImageView imageView3, MaterialCardView materialCardView4, TextView textView, ImageView imageView4, ButtonPairBinding buttonPairBinding, SingleTextBinding singleTextBinding, TextView textView2, Guideline guideline2) {
        this.root = constraintLayout;
        this.eveningImg = imageView;
        this.morningImage = imageView2;
        this.nightImg = imageView3;
        this.perionNoonImg = imageView4;
        this.eveningCheckbox = materialCardView;
        this.morningCheckbox = materialCardView2;
        this.nightCheckbox = materialCardView3;
        // The noon card arrives tenth and its image twelfth, separated by the informative text.
        this.noonCheckBox = materialCardView4;
        this.periodInformativeText = textView;
        this.quotePeriodContinueButton = buttonPairBinding;
        this.quotePeriodTitle = singleTextBinding;
    }

    /** Inflates R.layout.grid_layout: the four period cards with their images, the text and button. */
    public static GridLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent instead of the inflated root, so
        // the cast below then requires the parent to be a ConstraintLayout.
        View root = inflater.inflate(R.layout.grid_layout, parent, attachToParent);
        // An id missing from the layout leaves its field null; for the two includes, casting null
        // succeeds, so the wrapper is built holding a null view.
        return new GridLayoutBinding((ConstraintLayout) root, null,
                root.findViewById(R.id.evening_checkbox), root.findViewById(R.id.evening_img), root.findViewById(R.id.grid_layout),
                root.findViewById(R.id.morning_checkbox), root.findViewById(R.id.morning_image),
                root.findViewById(R.id.night_checkbox), root.findViewById(R.id.night_img),
                root.findViewById(R.id.noon_check_box), root.findViewById(R.id.period_informative_text),
                root.findViewById(R.id.perion_noon_img),
                ButtonPairBinding.bind(root.findViewById(R.id.quote_period_continue_button)),
                SingleTextBinding.bind(root.findViewById(R.id.quote_period_title)), null, null);
    }
}
