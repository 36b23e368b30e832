/*
 * The quote is looked up from the lock screen activity when the transaction runs, not when it is
 * built, and the like state captured at construction is applied to it.
 */
package app.lockscreen.callbacks;

import app.model.FactRecord;
import app.model.QuoteRecord;
import io.realm.Realm;
import com.zalrirel.ultimatequotes.Activities.LockScreenFragment;

/**
 * Realm transaction that writes liked into the favorite flag of the current quote's fact.
 */
public final class SaveLikeTransaction implements Realm.Transaction {
    public final LockScreenFragment fragment;
    public final boolean liked;

    public SaveLikeTransaction(LockScreenFragment fragment, boolean liked) {
        this.fragment=fragment;
        this.liked=liked;
    }

    @Override
    public final void execute(Realm it) {
        QuoteRecord quote =fragment.getLockScreenActivity().getCurrentQuote();
        // No current quote or no fact means nothing is written and the transaction commits empty.
        if (quote != null) {
            FactRecord factRecord = quote.getFact();
            if (factRecord != null) {
                factRecord.setFavorite(liked);
            }
        }
    }
}
