/*
 * Binds the swipe hint card layout. The four child views are exposed under generic names and under
 * the swipe names.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.zalrirel.ultimatequotes.R;

/** View binding. */
public final class ImageCardBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView image;
    public final Button button;
    public final ImageView secondImage;
    public final TextView text;
    /** The same views under the names the swipe hint dialog uses. */
    public final ImageView swipeGifImg;
    public final Button swipeDialogButton;
    public final ImageView swipeClose;
    public final TextView swipeText;

    /**
     * The card and container arguments are not kept.
     */
    public ImageCardBinding(ConstraintLayout root,
                            MaterialCardView card,
                            ConstraintLayout container,
                            ImageView image,
                            Button button,
                            ImageView secondImage,
                            TextView text) {
        this.rootLayout = root;
        this.image = image;
        this.button = button;
        this.secondImage = secondImage;
        this.text = text;
        this.swipeGifImg = image;
        this.swipeDialogButton = button;
        // swipeClose is the second image, the swipe_close view, not a button.
        this.swipeClose = secondImage;
        this.swipeText = text;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_card, parent, attachToParent);
        // The ids map to the arguments in order: swipe_card, swipe_container, swipe_gif_img,
        // swipe_dialog_button, swipe_close, swipe_text. None of the results is null-checked.
        return new ImageCardBinding((ConstraintLayout) root, root.findViewById(R.id.swipe_card),
                root.findViewById(R.id.swipe_container), root.findViewById(R.id.swipe_gif_img),
                root.findViewById(R.id.swipe_dialog_button), root.findViewById(R.id.swipe_close),
                root.findViewById(R.id.swipe_text));
    }
}
