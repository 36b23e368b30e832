/*
 * Holds the views of the font dialog layout, which inflate looks up once. Five views are reachable
 * under two names each: root, dialogueCloseIcon, fontName, dialogueText and noActionButton refer
 * to the same objects as rootLayout, closeButton, title, text and secondaryButton. Changing either
 * name therefore changes the same view.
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

/** View binding (generated from {@code browse_font_layout.xml}). */
public final class BrowseFontLayoutBinding {
    public final ConstraintLayout rootLayout;
    public final Button actionButton;
    public final ImageButton closeButton;
    public final ImageView image;
    public final TextView title;
    public final TextView text;
    public final Button secondaryButton;
    public final View divider;
    /** The names the font dialog reads. */
    public final ConstraintLayout root;
    public final ImageButton dialogueCloseIcon;
    public final TextView fontName;
    public final TextView dialogueText;
    public final Button noActionButton;

    /**
     * The card argument is accepted but not kept in any field.
     */
    public BrowseFontLayoutBinding(ConstraintLayout root,
                                   Button actionButton,
                                   ImageButton closeButton,
                                   ImageView image,
                                   MaterialCardView card,
                                   TextView title,
                                   TextView text,
                                   Button secondaryButton,
                                   View divider) {
        this.rootLayout = root;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.image = image;
        this.title = title;
        this.text = text;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.root = root;
        this.dialogueCloseIcon = closeButton;
        this.fontName = title;
        this.dialogueText = text;
        this.noActionButton = secondaryButton;
    }

    public static BrowseFontLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.browse_font_layout, parent, attach);
        // With attach set to true, LayoutInflater.inflate returns the parent rather than the new
        // layout. The layout's root is therefore read back as the parent's last child, which
        // relies on inflation having appended it at the end.
        if (attach) view = parent.getChildAt(parent.getChildCount() - 1);
        // The lookups are not null-checked, so an id absent from the layout leaves a null field
        // instead of throwing. The root must be a ConstraintLayout, or the cast throws
        // ClassCastException.
        return new BrowseFontLayoutBinding((ConstraintLayout) view,
                view.findViewById(R.id.action_button),
                view.findViewById(R.id.dialogue_close_icon),
                view.findViewById(R.id.dialogue_image),
                view.findViewById(R.id.dialogue_card),
                view.findViewById(R.id.font_name),
                view.findViewById(R.id.dialogue_text),
                view.findViewById(R.id.no_action_button),
                view.findViewById(R.id.view));
    }
}
