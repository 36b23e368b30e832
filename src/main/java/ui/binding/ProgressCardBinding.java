package ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** View binding. */
public final class ProgressCardBinding {
    public final MaterialCardView card;
    public final TextView text;

    public ProgressCardBinding(MaterialCardView card,
                               ProgressBar progress,
                               TextView text) {
        // The progress bar is accepted but not stored.
        this.card = card;
        this.text = text;
    }
}
