/*
 * Holds the views of the reward dialog layout. root and dialogueText are second names for
 * rootLayout and text. inflate checks the required child views one at a time, in a fixed order,
 * and fails fast: it throws on the first view that cannot be found, before any binding is built.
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

/** View binding (generated from {@code browse_reward_layout.xml}). */
public final class BrowseRewardBinding {
    public final ConstraintLayout rootLayout;
    public final Button actionButton;
    public final ImageButton closeButton;
    public final ImageView image;
    public final TextView text;
    public final Button noActionButton;
    public final View divider;
    /** The names the dialogs read: the root layout and the dialogue text. */
    public final ConstraintLayout root;
    public final TextView dialogueText;

    /**
     * Every argument except root is one of the six views that inflate has confirmed to be
     * non-null.
     */
    public BrowseRewardBinding(ConstraintLayout root,
                               Button actionButton,
                               ImageButton closeButton,
                               ImageView image,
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
        this.dialogueText = text;
    }

    public static BrowseRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Always inflates without attaching, so view is the layout's own root and not the parent.
        View view = inflater.inflate(R.layout.browse_reward_layout, parent, false);
        if (attach) {
            // With attach set to true, the new layout is added as the parent's last child.
            parent.addView(view);
        }

        // i always holds the id being checked, so the exception below can name the view that was
        // not found.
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
                            i = R.id.view;
                            View divider = view.findViewById(i);
                            if (divider != null) {
                                // Only reached when all six lookups returned non-null views.
                                return new BrowseRewardBinding((ConstraintLayout) view, actionButton, closeButton, image, text, noActionButton, divider);
                            }
                        }
                    }
                }
            }
        }

        // Example: if dialogue_image is absent, i still equals R.id.dialogue_image here, and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
