/*
 * Realm transaction that sets the bookmarked flag it was built with on a quote record's fact and
 * stamps that fact with the current date; a record without a fact is left unchanged.
 */
package app.quotes.feed;

import app.model.FactRecord;
import app.model.QuoteRecord;

import java.util.Date;

import io.realm.Realm;

public final class BookmarkUpdateCallback implements Realm.Transaction {

    public final QuoteRecord quoteRecord;
    public final boolean bool;

    public BookmarkUpdateCallback(QuoteRecord quoteRecord, boolean bool) {
        this.quoteRecord = quoteRecord;
        this.bool = bool;
    }

    @Override
    public final void execute(Realm realm) {
        FactRecord fact = quoteRecord.getFact();
        if (fact != null) {
            fact.setBookmarked(bool);
        }
        FactRecord fact2 = quoteRecord.getFact();
        if (fact2 != null) {
            fact2.setDate(new Date());
        }
    }
}
