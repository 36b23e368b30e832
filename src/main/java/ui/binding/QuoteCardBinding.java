package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/** View binding. */
public final class QuoteCardBinding {
    public final ConstraintLayout rootLayout;
    public final ButtonPairBinding actions;
    public final TextView title;
    public final TextPairBinding footer;

    public QuoteCardBinding(ConstraintLayout root,
                            ButtonPairBinding actions,
                            Guideline guidelineCardStart,
                            Guideline guidelineCardEnd,
                            ImageView image,
                            TextView title,
                            TextView factNumber,
                            TextView factText,
                            TextPairBinding footer) {
        // The guidelines, image, factNumber and factText are accepted but not stored; actions and
        // footer are nested bindings.
        this.rootLayout = root;
        this.actions = actions;
        this.title = title;
        this.footer = footer;
    }
}
