package app.lockscreen.callbacks;

import app.model.FactRecord;
import app.model.QuoteRecord;
import io.realm.Realm;
import com.zalrirel.ultimatequotes.Activities.LockScreenFragment;

/**
 * Realm transaction that writes removeAds into the favorite flag of the current quote's fact.
 */
public final class SetAdFreeTransaction implements Realm.Transaction {
    public final LockScreenFragment fragment;
    public final boolean removeAds;

    public SetAdFreeTransaction(LockScreenFragment fragment, boolean removeAds) {
        this.fragment=fragment;
        this.removeAds=removeAds;
    }

    @Override
    public final void execute(Realm it) {
        QuoteRecord quote =fragment.getLockScreenActivity().getCurrentQuote();
        // Nothing is written when there is no current quote or the quote has no fact.
        if (quote != null) {
            FactRecord factRecord = quote.getFact();
            if (factRecord != null) {
                factRecord.setFavorite(removeAds);
            }
        }
    }
}
