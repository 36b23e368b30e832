package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.card.MaterialCardView;

public final class GridLayoutBinding {
    public final ButtonPairBinding buttonGroup;
    public final MaterialCardView cardPrimary;
    public final MaterialCardView cardQuaternary;
    public final MaterialCardView cardSecondary;
    public final MaterialCardView cardTertiary;
    public final SingleTextBinding labelGroup;
    public final ConstraintLayout root;
    public final TextView titleText;

    /**
     * The four cards are stored in argument order, and the first TextView becomes titleText. The
     * images, grid, guidelines and second TextView are dropped.
     */
    public GridLayoutBinding(ConstraintLayout constraintLayout, Guideline guideline, MaterialCardView materialCardView, ImageView imageView, GridLayout gridLayout, MaterialCardView materialCardView2, ImageView imageView2, MaterialCardView materialCardView3, ImageView imageView3, MaterialCardView materialCardView4, TextView textView, ImageView imageView4, ButtonPairBinding buttonPairBinding, SingleTextBinding singleTextBinding, TextView textView2, Guideline guideline2) {
        this.root = constraintLayout;
        this.cardPrimary = materialCardView;
        this.cardSecondary = materialCardView2;
        this.cardTertiary = materialCardView3;
        this.cardQuaternary = materialCardView4;
        this.titleText = textView;
        this.buttonGroup = buttonPairBinding;
        this.labelGroup = singleTextBinding;
    }
}
