package app.rewards.view;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Only root, icon, buttons, both gift cards and title are kept; the inner layout and the
 * guidelines are dropped.
 */
public final class ShareRewardBinding {
    public final ButtonsBinding buttons;
    public final GiftCardBinding giftCard;
    public final ImageView icon;
    public final ConstraintLayout root;
    public final GiftCardBinding shareCard;
    public final TextView title;

    /**
     * giftCardBinding fills giftCard and giftCardBinding2 fills shareCard, so swapping them swaps
     * the two cards.
     */
    public ShareRewardBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, ButtonsBinding buttonsBinding, GiftCardBinding giftCardBinding, Guideline guideline, Guideline guideline2, GiftCardBinding giftCardBinding2, TextView textView) {
        this.root = constraintLayout;
        this.icon = imageView;
        this.buttons = buttonsBinding;
        this.giftCard = giftCardBinding;
        this.shareCard = giftCardBinding2;
        this.title = textView;
    }
}
