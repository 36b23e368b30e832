/*
 * Keeps a billing progress card's views: the card is exposed as both root and mediaPlayer, and
 * secondaryText as both billingProgressText and messageText; progressBar is accepted but not
 * stored.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class BillingProgressLayoutBinding {
    public final MaterialCardView mediaPlayer;
    public BillingProgressLayoutBinding(MaterialCardView cardView, ProgressBar progressBar, TextView secondaryText) {
        mediaPlayer = cardView;
        messageText = secondaryText;
        root = cardView;
        billingProgressText = secondaryText;
    }
    public final MaterialCardView root;
    public final TextView billingProgressText;
    public final TextView messageText;

}
