package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/** View binding. */
public final class DialogueCardBinding {
    public final ConstraintLayout rootLayout;
    public final Button actionButton;
    public final ImageButton closeButton;
    public final ImageView image;
    public final TextView text;
    public final Button noActionButton;
    public final View divider;

    public DialogueCardBinding(ConstraintLayout root,
                               Button actionButton,
                               ImageButton closeButton,
                               ImageView image,
                               MaterialCardView card,
                               TextView text,
                               Button noActionButton,
                               View divider) {
        // The card is accepted but not stored; the other views are kept as given, and nothing here
        // checks for null.
        this.rootLayout = root;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.image = image;
        this.text = text;
        this.noActionButton = noActionButton;
        this.divider = divider;
    }
}
