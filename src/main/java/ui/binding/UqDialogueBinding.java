/*
 * Binds the general dialog layout. It checks the required views in a fixed order and throws on the
 * first one it cannot find.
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

import com.zalrirel.ultimatequotes.R;

/** View binding (generated from {@code uq_dialogue_layout.xml}). */
public final class UqDialogueBinding {
    public final ConstraintLayout rootLayout;
    public final Button actionButton;
    public final ImageButton closeButton;
    public final ImageView image;
    public final TextView text;
    public final TextView dialogueText;

    /**
     * noActionButton must exist for inflate to succeed, but it is not stored. dialogueText is a
     * second name for text.
     */
    public UqDialogueBinding(ConstraintLayout root,
                             Button actionButton,
                             ImageButton closeButton,
                             ImageView image,
                             TextView text,
                             Button noActionButton) {
        this.rootLayout = root;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.image = image;
        this.text = text;
        this.dialogueText = text;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static UqDialogueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates without attaching, so view is always the dialog's own root.
        View view = inflater.inflate(R.layout.uq_dialogue_layout, parent, false);
        if (attach) {
            // With attach set to true, the dialog is added as the parent's last child.
            parent.addView(view);
        }

        // i tracks the id being checked, so the exception can name the first view not found.
        int i = R.id.action_button;
        Button actionButton = (Button) view.findViewById(i);
        if (actionButton != null) {
            i = R.id.dialogue_close_icon;
            ImageButton closeButton = (ImageButton) view.findViewById(i);
            if (closeButton != null) {
                i = R.id.dialogue_image;
                ImageView image = (ImageView) view.findViewById(i);
                if (image != null) {
                    i = R.id.dialogue_text;
                    TextView text = (TextView) view.findViewById(i);
                    if (text != null) {
                        i = R.id.no_action_button;
                        Button noActionButton = (Button) view.findViewById(i);
                        if (noActionButton != null) {
                            return new UqDialogueBinding((ConstraintLayout) view, actionButton, closeButton, image, text, noActionButton);
                        }
                    }
                }
            }
        }

        // Example: if no_action_button is absent, the message names R.id.no_action_button.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
