package ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/** View binding. */
public final class ImageNavBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView image;

    public ImageNavBinding(ConstraintLayout root,
                           ImageView image,
                           ConstraintLayout navCard,
                           FragmentContainerView fragment) {
        // The nav card and fragment container are accepted but not stored.
        this.rootLayout = root;
        this.image = image;
    }
}
