/*
 * Binds one copy-text layout, a ConstraintLayout holding an image and a text view, and exposes
 * each view under two names. bind looks up copy_text_button and then copy_text_text, and throws if
 * either is absent.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrirel.ultimatequotes.R;

/** View binding around a single layout. */
public final class CopyTextBinding {
    public final ImageView copyImage;
    public final ConstraintLayout rootConstraintLayout2;
    public final TextView copyText;
    /** The same views under the names the wallpaper dialog uses. */
    public final ImageView copyTextButton;
    public final TextView copyTextText;
    public final ConstraintLayout rootLayout;

    /**
     * The root argument is not kept. rootConstraintLayout2 and rootLayout both hold the view
     * passed as rootConstraintLayout2, which bind sets to the same view as root.
     */
    public CopyTextBinding(ConstraintLayout root,
                           ImageView copyImage,
                           ConstraintLayout rootConstraintLayout2,
                           TextView copyText) {
        this.copyImage = copyImage;
        this.rootConstraintLayout2 = rootConstraintLayout2;
        this.copyText = copyText;
        this.copyTextButton = copyImage;
        this.copyTextText = copyText;
        this.rootLayout = rootConstraintLayout2;
    }

    /**
     * rootView itself must be a ConstraintLayout. Only its subtree is searched, so
     * ThreeButtonBinding can bind several copies that reuse the same child ids.
     */
    public static CopyTextBinding bind(View rootView) {
        int i = R.id.copy_text_button;
        ImageView copyImage = (ImageView) rootView.findViewById(i);
        if (copyImage != null) {
            // This cast happens before copy_text_text is checked, so a root of the wrong type
            // throws ClassCastException rather than the NullPointerException below.
            ConstraintLayout rootConstraintLayout2 = (ConstraintLayout) rootView;
            i = R.id.copy_text_text;
            TextView copyText = (TextView) rootView.findViewById(i);
            if (copyText != null) {
                return new CopyTextBinding((ConstraintLayout) rootView, copyImage, rootConstraintLayout2, copyText);
            }
        }

        // i names whichever lookup failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
