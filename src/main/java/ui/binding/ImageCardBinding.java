package ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/** View binding. */
public final class ImageCardBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView image;
    public final Button button;
    public final ImageView secondImage;
    public final TextView text;

    public ImageCardBinding(ConstraintLayout root,
                            MaterialCardView card,
                            ConstraintLayout container,
                            ImageView image,
                            Button button,
                            ImageView secondImage,
                            TextView text) {
        // The card and the inner container are accepted but not stored.
        this.rootLayout = root;
        this.image = image;
        this.button = button;
        this.secondImage = secondImage;
        this.text = text;
    }
}
