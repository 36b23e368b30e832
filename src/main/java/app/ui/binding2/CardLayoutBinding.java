package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class CardLayoutBinding {
    public final ButtonPairBinding buttons;
    public final ImageView icon;
    public final TextView label;
    public final ConstraintLayout root;

    /**
     * The three guidelines are accepted but not stored. Only the root, buttons, icon and label are
     * kept.
     */
    public CardLayoutBinding(ConstraintLayout constraintLayout, ButtonPairBinding buttonPairBinding, Guideline guideline, Guideline guideline2, Guideline guideline3, ImageView imageView, TextView textView) {
        this.root = constraintLayout;
        this.buttons = buttonPairBinding;
        this.icon = imageView;
        this.label = textView;
    }
}
