/*
 * Inflates the lock screen layout and keeps its root and background image.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.zalrirel.ultimatequotes.R;

/** View binding. */
public final class OpaqueLockScreenNewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView image;
    public final ImageView lockScBg;

    /**
     * The image is stored twice, as image and as lockScBg. navCard and fragment are not kept.
     */
    public OpaqueLockScreenNewBinding(ConstraintLayout root,
                                      ImageView image,
                                      ConstraintLayout navCard,
                                      FragmentContainerView fragment) {
        this.rootLayout = root;
        this.image = image;
        this.lockScBg = image;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static OpaqueLockScreenNewBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must attach the root, for example with
        // setContentView.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.opaque_lock_screen_new, null, false);
        return new OpaqueLockScreenNewBinding(root, root.findViewById(R.id.lock_sc_bg),
                root.findViewById(R.id.lock_screen_nav_card), root.findViewById(R.id.lock_screen_nav_host));
    }
}
