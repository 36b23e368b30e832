/*
 * Handles the like and bookmark checkboxes on the lock screen for the quote that
 * LockScreenActivity currently shows. Both branches act only when the button is pressed, so
 * setChecked calls made from code do not trigger saves or requests. Kind 0 compares the new state
 * with the liked flag of the matching FactRecord in Realm and chooses between a like request and a
 * like-count update request. Kind 1 writes the bookmark flag to the quote model and persists it
 * through LikeSaver.
 */
package unnamed;

import android.util.Log;
import android.widget.CompoundButton;

import app.core.quotes.like.LikeSaver;
import app.model.FactRecord;
import app.quotes.network.QuoteLikeRequest;
import app.quotes.network.QuoteLikeUpdateRequest;

import com.zalrirel.ultimatequotes.Activities.LockScreenFragment;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;


public final class LikeCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which checkbox of the lock screen this listener serves
    public final int kind;

    /**
     * Always cast to LockScreenFragment, whose activity supplies the Realm instance, quote model
     * and analytics.
     */
    public final Object owner;

    public LikeCheckListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullExpressionValue(compoundButton, "buttonView");
                // isPressed is true only while the user is touching the button, which filters out
                // state changes set by code.
                if (compoundButton.isPressed()) {
                    LockScreenFragment fragment = (LockScreenFragment) this.owner;
                    Realm realm = fragment.getLockScreenActivity().getRealm();
                    QuoteDM quote = fragment.getLockScreenActivity().getQuoteModel();
                    Intrinsics.checkNotNull(quote);
                    // Looks up the stored record by the shown quote's quoteData.id; the result is
                    // null when Realm has no such record.
                    FactRecord record = realm.where(FactRecord.class).equalTo("id", quote.quoteData.id).findFirst();
                    // The like request is sent only when a record exists and its liked flag
                    // already equals the new state. Example: the box turns checked and the record
                    // is already liked, so QuoteLikeRequest is used. A missing record, or one that
                    // differs, goes to the update path.
                    if (record != null && record.isLiked() == isChecked) {
                        Log.d("MESAJLARIM", " Check Box same as realm");
                        QuoteLikeRequest likeRequest = new QuoteLikeRequest(fragment.requireContext());
                        QuoteDM likedQuote = fragment.getLockScreenActivity().getQuoteModel();
                        Intrinsics.checkNotNull(likedQuote);
                        likeRequest.sendLike(likedQuote.quoteId, 0, fragment);
                        QuoteDM shownQuote = fragment.getLockScreenActivity().getQuoteModel();
                        Intrinsics.checkNotNull(shownQuote);
                        // Sets the in-memory flag to the opposite of the checkbox, so for a check
                        // the model holds liked = false.
                        shownQuote.quoteData.liked = !isChecked;
                    } else {
                        Log.i("MESAJLARIM", " Check Box not same as realm");
                        // Example: checking gives +1 and unchecking gives -1. This value is sent
                        // with the new state as the change to the like count.
                        int likeDelta = isChecked ? 1 : -1;
                        Log.i("MESAJLARIM", " Updating like count");
                        QuoteLikeUpdateRequest updateRequest = new QuoteLikeUpdateRequest(fragment.requireContext());
                        QuoteDM likedQuote = fragment.getLockScreenActivity().getQuoteModel();
                        Intrinsics.checkNotNull(likedQuote);
                        updateRequest.sendLikeUpdate(likedQuote.quoteId, 0, isChecked, likeDelta, fragment);
                    }
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");
                if (compoundButton.isPressed()) {
                    ((LockScreenFragment) this.owner).getLockScreenActivity().getQuoteModel().quoteData.bookmarked = isChecked;
                    // The quote model's flag is set before saving. LikeSaver receives the current
                    // quote, the new state, the Realm instance and the fragment's analytics.
                    new LikeSaver(((LockScreenFragment) this.owner).getLockScreenActivity().getCurrentQuote(), isChecked, ((LockScreenFragment) this.owner).getLockScreenActivity().getRealm(), ((LockScreenFragment) this.owner).getAnalytics()).save();
                }
                return;
            }
            default:
                throw null;
        }
    }
}
