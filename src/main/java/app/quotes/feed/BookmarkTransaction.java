/*
 * Realm transaction that copies a quote's in-memory bookmarked flag onto its stored record and
 * sets the bookmark date to the current time. The record is looked up through the adapter's Realm,
 * the same instance BookmarkCheckListener runs executeTransaction on. The date is set both when
 * bookmarking and when removing a bookmark.
 */
package app.quotes.feed;

import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

import app.model.QuoteRecord;
import io.realm.Realm;

import java.util.Date;

public class BookmarkTransaction implements Realm.Transaction {
    public final QuoteFeedAdapter adapter;
    public final QuoteDM quote;

    public BookmarkTransaction(QuoteFeedAdapter adapter, QuoteDM quote) {
        this.adapter = adapter;
        this.quote = quote;
    }

    @Override
    public void execute(Realm realm) {
        QuoteRecord quoteRecord = adapter.realm.where(QuoteRecord.class).equalTo("id", quote.id).findFirst();
        quoteRecord.getUserData().setBookmarked(quote.status.bookmarked);
        quoteRecord.getUserData().setBookmarkDate(new Date());
    }
}
