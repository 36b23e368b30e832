/*
 * Holds the views of the theme dialog layout, which inflate looks up once. root, dialogueCloseIcon
 * and dialogueText are second names for rootLayout, closeButton and text, so each pair refers to
 * one view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.zalrirel.ultimatequotes.R;

/** View binding (generated from {@code browse_theme_layout.xml}). */
public final class BrowseThemeLayoutBinding {
    public final ConstraintLayout rootLayout;
    public final Button actionButton;
    public final ImageButton closeButton;
    public final ImageView image;
    public final TextView text;
    public final Button noActionButton;
    public final View divider;
    /** The names the theme dialog reads. */
    public final ConstraintLayout root;
    public final ImageButton dialogueCloseIcon;
    public final TextView dialogueText;

    /**
     * The card argument is accepted but not kept in any field.
     */
    public BrowseThemeLayoutBinding(ConstraintLayout root,
                               Button actionButton,
                               ImageButton closeButton,
                               ImageView image,
                               MaterialCardView card,
                               TextView text,
                               Button noActionButton,
                               View divider) {
        this.rootLayout = root;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.image = image;
        this.text = text;
        this.noActionButton = noActionButton;
        this.divider = divider;
        this.root = root;
        this.dialogueCloseIcon = closeButton;
        this.dialogueText = text;
    }

    public static BrowseThemeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.browse_theme_layout, parent, attach);
        // With attach set to true, inflate returns the parent, so the new layout is taken as the
        // parent's last child.
        if (attach) view = parent.getChildAt(parent.getChildCount() - 1);
        // No null checks: an id absent from the layout gives a null field, and a root that is not
        // a ConstraintLayout throws ClassCastException.
        return new BrowseThemeLayoutBinding((ConstraintLayout) view,
                view.findViewById(R.id.action_button),
                view.findViewById(R.id.dialogue_close_icon),
                view.findViewById(R.id.dialogue_image),
                view.findViewById(R.id.dialogue_card),
                view.findViewById(R.id.dialogue_text),
                view.findViewById(R.id.no_action_button),
                view.findViewById(R.id.view));
    }
}
