/*
 * Binds a progress card whose root view is the MaterialCardView itself.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.zalrirel.ultimatequotes.R;

/** View binding (generated from {@code progress_layout.xml}). */
public final class ProgressCardBinding {
    public final MaterialCardView card;
    public final TextView progressText;

    /**
     * The progress bar argument is accepted but not kept.
     */
    public ProgressCardBinding(MaterialCardView card,
                               ProgressBar progress,
                               TextView text) {
        this.card = card;
        this.progressText = text;
    }

    public static ProgressCardBinding bind(View view) {
        // The view passed in must be the card. Any other type throws ClassCastException.
        return new ProgressCardBinding((MaterialCardView) view,
                (ProgressBar) view.findViewById(R.id.progress_bar), (TextView) view.findViewById(R.id.progress_text));
    }
}
