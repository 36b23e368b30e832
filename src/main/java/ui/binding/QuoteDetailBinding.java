package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/** View binding. */
public final class QuoteDetailBinding {
    public final ConstraintLayout rootLayout;
    public final Button actionButton;
    public final ImageButton closeButton;
    public final ImageView image;
    public final TextView title;
    public final TextView text;
    public final Button secondaryButton;
    public final View divider;

    public QuoteDetailBinding(ConstraintLayout root,
                              Button actionButton,
                              ImageButton closeButton,
                              ImageView image,
                              MaterialCardView card,
                              TextView title,
                              TextView text,
                              Button secondaryButton,
                              View divider) {
        // The card is accepted but not stored; both buttons, the divider and the texts are kept as
        // given.
        this.rootLayout = root;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.image = image;
        this.title = title;
        this.text = text;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
    }
}
