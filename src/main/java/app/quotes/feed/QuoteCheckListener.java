/*
 * Handles a user toggling the like button on a feed quote by comparing the new state with the
 * liked flag stored in the FactRecord for that quote's user data. When they already agree, only
 * the in-memory QuoteDM is synced; otherwise a QuoteLikeUpdateRequest is sent with a +1 or -1 like
 * delta.
 */
package app.quotes.feed;

import android.widget.CompoundButton;

import app.model.FactRecord;
import app.quotes.network.QuoteLikeUpdateRequest;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;
import io.realm.RealmQuery;

public final class QuoteCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final QuoteFeedAdapter adapter;
    public final QuoteDM        quote;
    public final int   position;

    public QuoteCheckListener(QuoteFeedAdapter adapter, QuoteDM itemData, int pos) {
        this.adapter     = adapter;
        this.quote       = itemData;
        this.position    = pos;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        QuoteFeedAdapter holder = this.adapter;
        QuoteDM quote      = this.quote;
        int position= this.position;

        // isPressed filters out setChecked calls made while binding, so only real taps reach the
        // database check.
        if (buttonView.isPressed()) {

                RealmQuery<FactRecord> res = holder.realm.where(FactRecord.class);
                res.equalTo("id", quote.userData.id);
                Boolean liked = res.findFirst().isLiked();
                if (liked == isChecked) {
                    if (quote.userData.liked != isChecked) {
                        quote.userData.liked = isChecked;
                        holder.notifyItemChanged(position);
                    } else {
                        buttonView.setChecked(isChecked);
                        quote.userData.liked = isChecked;
                    }
                } else if (isChecked) {
                    // Example: stored false and the user checks, so it sends true with delta 1 for
                    // this quote id and position.
                    new QuoteLikeUpdateRequest(holder.activity).sendLikeUpdate(quote.id, position, true, 1, holder);
                } else {
                    new QuoteLikeUpdateRequest(holder.activity).sendLikeUpdate(quote.id, position, false, -1, holder);
                }

        }
    }
}
