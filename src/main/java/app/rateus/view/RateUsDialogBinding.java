/*
 * Binds the views of the in-app rate-us dialog layout to typed fields after inflating it. inflate
 * looks up eight required views in a fixed order and builds a binding only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing ID. The top and bottom block
 * layouts are checked but not kept in fields.
 */
package app.rateus.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrirel.ultimatequotes.R;

public final class RateUsDialogBinding {
    public final Button actionButton;
    public final ImageView closeButton;
    public final ImageView imageView;
    public final Button noButton;
    public final ConstraintLayout root;
    public final TextView textView;
    public final TextView titleView;

    /**
     * Parameters follow the lookup order in inflate: the first ImageView is the close icon and the
     * second the picture, so swapping the arguments would mix up closeButton and imageView.
     */
    public RateUsDialogBinding(ConstraintLayout constraintLayout, Button button, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, Button button2, TextView textView, TextView textView2, ConstraintLayout constraintLayout3) {
        this.root = constraintLayout;
        this.actionButton = button;
        this.closeButton = imageView;
        this.imageView = imageView2;
        this.noButton = button2;
        this.textView = textView;
        this.titleView = textView2;
    }

    public static RateUsDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's own root comes back rather than the
        // parent; attaching is done by hand below, which then needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.in_app_rate_us_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // id is set to each ID just before its lookup, so when a lookup returns null the message
        // after the chain names that view. Example: if rate_us_close is absent, id already holds
        // it when the null check fails and the exception names it.
        int id = R.id.rate_us_action;
        Button button = (Button) view.findViewById(R.id.rate_us_action);
        if (button != null) {
            id = R.id.rate_us_bottom_block;
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.rate_us_bottom_block);
            if (constraintLayout != null) {
                id = R.id.rate_us_close;
                ImageView imageView = (ImageView) view.findViewById(R.id.rate_us_close);
                if (imageView != null) {
                    id = R.id.rate_us_image;
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.rate_us_image);
                    if (imageView2 != null) {
                        id = R.id.rate_us_no_action;
                        Button button2 = (Button) view.findViewById(R.id.rate_us_no_action);
                        if (button2 != null) {
                            id = R.id.rate_us_text;
                            TextView textView = (TextView) view.findViewById(R.id.rate_us_text);
                            if (textView != null) {
                                id = R.id.rate_us_title;
                                TextView textView2 = (TextView) view.findViewById(R.id.rate_us_title);
                                if (textView2 != null) {
                                    id = R.id.rate_us_top_block;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.rate_us_top_block);
                                    if (constraintLayout2 != null) {
                                        // The inflated root is cast to ConstraintLayout, so the
                                        // layout's top element must be one or a ClassCastException
                                        // is thrown.
                                        return new RateUsDialogBinding((ConstraintLayout) view, button, constraintLayout, imageView, imageView2, button2, textView, textView2, constraintLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
