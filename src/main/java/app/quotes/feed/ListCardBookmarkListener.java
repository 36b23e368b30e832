/*
 * Handles the bookmark toggle on a list card in the same way as the home card listener, but
 * persists through a BookmarkUpdateCallback built from the method argument. Each check change is
 * logged as a Bookmarked analytics event with the Home quote source. Only a user press looks up
 * the stored record and, when its fact is missing or differs, updates the in-memory quote and the
 * stored fact.
 */
package app.quotes.feed;

import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;

import app.quote.action.QuoteStore;
import app.model.FactRecord;
import app.model.QuoteRecord;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

public final class ListCardBookmarkListener implements CompoundButton.OnCheckedChangeListener {

    public final QuoteCardAdapter fragment;
    public final QuoteDM quote;

    public ListCardBookmarkListener(QuoteCardAdapter fragment, QuoteDM quote) {
        this.fragment = fragment;
        this.quote = quote;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, final boolean bool) {
        Bundle bundle = new Bundle();
        bundle.putString("quote_id", this.quote.id.toString());
        bundle.putString("quote_source", "Home quote");
        QuoteCardAdapter.getAnalytics(fragment).logEvent("Bookmarked", bundle);

        if (compoundButton.isPressed()) {

            final QuoteRecord quoteRecord = ((QuoteStore) fragment.quoteStore.getValue()).findQuoteById(quote.id);

            FactRecord updatingFact = quoteRecord.getFact();
            if (updatingFact == null || updatingFact.isBookmarked() != bool) {
                quote.userState.bookmarked = (bool);
                fragment.realm.executeTransaction(new BookmarkUpdateCallback(quoteRecord, bool));

                Log.i("MESAJLARIM", "Bookmark done : " + bool);

            }
        }

    }


}
