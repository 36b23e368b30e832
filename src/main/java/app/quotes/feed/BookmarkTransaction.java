package app.quotes.feed;

import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

import app.model.QuoteRecord;
import shared.helpers.AppConfigs;

import java.util.Date;

/**
 * Realm transaction that copies the quote's in-memory bookmark flag to its stored record and
 * stamps the bookmark date.
 */
public class BookmarkTransaction implements q.a.s_2.a {
    public final QuoteFeedAdapter adapter;
    public final QuoteDM quote;

    public BookmarkTransaction(QuoteFeedAdapter adapter, QuoteDM quote) {
        this.adapter = adapter;
        this.quote = quote;
    }

    @Override
    public void a(q.a.s_2 realm) {
        // The record is looked up again inside the transaction instead of reusing the one the
        // caller read.
        QuoteRecord quoteRecord = (QuoteRecord) AppConfigs.query(adapter.realm, adapter.realm, QuoteRecord.class).g("id", quote.id).i();
        quoteRecord.getStatus().setBookmarked(quote.status.bookmarked);
        quoteRecord.getStatus().setBookmarkDate(new Date());
    }
}
