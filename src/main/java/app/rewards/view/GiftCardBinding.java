/*
 * Binds a gift card layout. bind checks the title, two guidelines and unlock image in that order
 * and, when all exist, wraps them with the card itself as root. Otherwise it throws a
 * NullPointerException naming the first missing ID. The guidelines are checked but not kept, and
 * the getters return the stored card, image and title.
 */
package app.rewards.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.zalrirel.ultimatequotes.R;

public final class GiftCardBinding {
    public final MaterialCardView cardView;
    public final ImageView image;
    public final TextView title;

    public GiftCardBinding(MaterialCardView materialCardView, TextView textView, Guideline guideline, Guideline guideline2, ImageView imageView) {
        this.cardView = materialCardView;
        this.title = textView;
        this.image = imageView;
    }

    public MaterialCardView getRoot() {
        return cardView;
    }

    public ImageView getTopicUnlockImg() {
        return image;
    }

    public TextView getFirstGiftTitle() {
        return title;
    }

    public static GiftCardBinding bind(View view) {
        // id is set to each ID just before its lookup, so the message after the chain names the
        // view that was missing. Example: with no topic_unlock_img, the first three lookups pass
        // and the exception names that ID.
        int id = R.id.first_gift_title;
        TextView textView = (TextView) view.findViewById(R.id.first_gift_title);
        if (textView != null) {
            id = R.id.guideline72;
            Guideline guideline = (Guideline) view.findViewById(R.id.guideline72);
            if (guideline != null) {
                id = R.id.guideline77;
                Guideline guideline2 = (Guideline) view.findViewById(R.id.guideline77);
                if (guideline2 != null) {
                    id = R.id.topic_unlock_img;
                    ImageView imageView = (ImageView) view.findViewById(R.id.topic_unlock_img);
                    if (imageView != null) {
                        // The passed view itself must be a MaterialCardView, or the cast throws
                        // ClassCastException.
                        return new GiftCardBinding((MaterialCardView) view, textView, guideline, guideline2, imageView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
