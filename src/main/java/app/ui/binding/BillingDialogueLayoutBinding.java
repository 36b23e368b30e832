package app.ui.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View holder for the billing dialogue layout; only root and four of the passed views are kept.
 */
public final class BillingDialogueLayoutBinding {
    public final ConstraintLayout root;

    /**
     * button8 is accepted but never stored, so no field gives access to it.
     */
    public BillingDialogueLayoutBinding(ConstraintLayout root, Button actionButton,  ImageButton closeIcon, ImageView image, TextView title, Button button8) {
        this.root = root;
        this.actionButton = actionButton;
        // The closeIcon argument is exposed as closeButton, so callers reach that button under
        // this name.
        this.closeButton = closeIcon;
        // titleText and dialogueText are the same view, as are iconView and dialogueImage. A
        // change made through one name shows under the other.
        this.iconView = image;
        this.titleText = title;
        this.dialogueText = title;
        this.dialogueImage = image;
    }

    public final TextView dialogueText;
    public final ImageView dialogueImage;

    public final Button actionButton;
    public final ImageButton closeButton;
    public final ImageView iconView;
    public final TextView titleText;

}
