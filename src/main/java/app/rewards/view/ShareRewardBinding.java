/*
 * Binds the share-reward dialog layout. inflate creates the layout, and bind pulls out the close
 * icon, share text, button and two gift cards. Each card is checked by GiftCardBinding.bind.
 * Getters expose the stored views under names that follow their layout IDs.
 */
package app.rewards.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalrirel.ultimatequotes.R;

public final class ShareRewardBinding {
    public final ButtonsBinding buttons;
    public final GiftCardBinding giftCard;
    public final ImageView icon;
    public final ConstraintLayout root;
    public final GiftCardBinding shareCard;
    public final TextView title;

    /**
     * Field names differ from the IDs: icon is the close button, title is the share text, and
     * giftCard and shareCard are the first and second cards.
     */
    public ShareRewardBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, ButtonsBinding buttonsBinding, GiftCardBinding giftCardBinding, Guideline guideline, Guideline guideline2, GiftCardBinding giftCardBinding2, TextView textView) {
        this.root = constraintLayout;
        this.icon = imageView;
        this.buttons = buttonsBinding;
        this.giftCard = giftCardBinding;
        this.shareCard = giftCardBinding2;
        this.title = textView;
    }

    public TextView getShareText() {
        return title;
    }

    public GiftCardBinding getFirstCard() {
        return giftCard;
    }

    public GiftCardBinding getSecondCard() {
        return shareCard;
    }

    public ButtonsBinding getDialogButtonLayout() {
        return buttons;
    }

    public ImageView getCloseButton() {
        return icon;
    }

    public static ShareRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root comes back; it is added to the parent by
        // hand only when asked, which then needs a non-null parent.
        View view = inflater.inflate(R.layout.share_reward, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** The layout holds only the views kept here; the inner layout and guidelines are passed as null. */
    public static ShareRewardBinding bind(View view) {
        // Unlike GiftCardBinding.bind, nothing here is null-checked. A missing close button, text
        // or button layout leaves null inside the binding, while a missing card makes
        // GiftCardBinding.bind throw a NullPointerException on the null view.
        return new ShareRewardBinding((ConstraintLayout) view, view.findViewById(R.id.close_button), null,
                ButtonsBinding.bind(view.findViewById(R.id.dialog_button_layout)),
                GiftCardBinding.bind(view.findViewById(R.id.first_card)), null, null,
                GiftCardBinding.bind(view.findViewById(R.id.second_card)), view.findViewById(R.id.share_text));
    }
}
