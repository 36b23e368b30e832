/*
 * Holds a quote list item's root, title, checkbox, image and text.
 */
package ui.binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

/** View binding. */
public final class QuoteItemBinding {
    public final ConstraintLayout rootLayout;
    public final TextView title;
    public final CheckBox checkBox;
    public final ImageView image;
    public final TextView text;

    /**
     * The container and guideline arguments are not kept.
     */
    public QuoteItemBinding(ConstraintLayout root,
                            TextView title,
                            CheckBox checkBox,
                            ImageView image,
                            TextView text,
                            MaterialCardView container,
                            Guideline guidelineImageVertical) {
        this.rootLayout = root;
        this.title = title;
        this.checkBox = checkBox;
        this.image = image;
        this.text = text;
    }
}
