/*
 * Reacts to the bookmark toggle on a home quote card. Every check change is logged as a Bookmarked
 * analytics event, but only a change made by a user press is saved. A saved change looks up the
 * stored quote record, sets the in-memory quote's bookmarked flag, and then in a Realm transaction
 * writes that flag and the current date onto the record's fact. The transaction reads the flag
 * from the quote rather than from the argument, so the flag has to be set before
 * executeTransaction.
 */
package app.quotes.feed;

import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;

import app.quote.action.QuoteStore;
import app.model.FactRecord;
import app.model.QuoteRecord;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

import java.util.Date;

import io.realm.Realm;

public final class BookmarkListener implements CompoundButton.OnCheckedChangeListener {

    public final QuoteCardAdapter fragment;
    public final QuoteDM quote;

    public BookmarkListener(QuoteCardAdapter fragment, QuoteDM quote) {
        this.fragment = fragment;
        this.quote = quote;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, final boolean bool) {
        Bundle bundle = new Bundle();
        bundle.putString("quote_id", this.quote.id.toString());
        bundle.putString("quote_source", "Home quote");
        QuoteCardAdapter.getAnalytics(fragment).logEvent("Bookmarked", bundle);

        // isPressed filters out changes not made by touch, such as a setChecked call from code, so
        // those changes are logged but not persisted.
        if (compoundButton.isPressed()) {

            final QuoteRecord quoteRecord = ((QuoteStore) fragment.quoteStore.getValue()).findQuoteById(quote.id);

            FactRecord updatingFact = quoteRecord.getFact();
            // The write is skipped when the fact already holds the requested state. A missing fact
            // still enters this branch, though the transaction then changes nothing.
            if (updatingFact == null || updatingFact.isBookmarked() != bool) {
                quote.userState.bookmarked = (bool);
                fragment.realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public final void execute(Realm realm) {

                        FactRecord fact = quoteRecord.getFact();
                        if (fact != null) {
                            fact.setBookmarked(quote.userState.bookmarked);
                        }
                        FactRecord fact2 = quoteRecord.getFact();
                        if (fact2 != null) {
                            fact2.setDate(new Date());
                        }
                    }
                });

                Log.i("MESAJLARIM", "Bookmark done : " + bool);

            }
        }

    }


}
