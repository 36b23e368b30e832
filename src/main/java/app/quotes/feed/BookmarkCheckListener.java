/*
 * Reacts to a quote's bookmark toggle in the feed. It logs a "Bookmarked" analytics event on every
 * call. For a user press whose new state differs from the stored Realm record, it updates the
 * in-memory quote and runs a BookmarkTransaction on the adapter's Realm to save the new state.
 */
package app.quotes.feed;

import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;

import app.firebase.AnalyticsLogger;
import app.model.QuoteRecord;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

public final class BookmarkCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final QuoteFeedAdapter adapter;
    public final QuoteDM quote;
    public final int position;

    public BookmarkCheckListener(QuoteFeedAdapter quoteFeedAdapter, QuoteDM quoteDM, int i) {
        adapter = quoteFeedAdapter;
        quote = quoteDM;
        position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        QuoteFeedAdapter adapter = this.adapter;
        QuoteDM quote = this.quote;
        int position = this.position;
        // Logged before the isPressed check, so any checked-state change that reaches this
        // listener produces the event, whether z is true or false.
        AnalyticsLogger analyticsLogger = new AnalyticsLogger(this.adapter.activity);
        Bundle bundle = new Bundle();
        bundle.putString("quote_item_id", String.valueOf(quote.id));
        bundle.putString("quote_source", "Home quote");
        analyticsLogger.logEvent("Bookmarked", bundle);
        // isPressed separates a user's tap from setChecked calls made while rows are bound.
        if (compoundButton.isPressed()) {
            Log.i("MESAJLARIM", "in bookmark process");
            QuoteRecord foundQuoteRecord = adapter.realm.where(QuoteRecord.class).equalTo("id", quote.id).findFirst();
            // Comparing with the stored flag skips the write when Realm already holds state z.
            if (foundQuoteRecord.getUserData().isBookmarked() != z) {
                // Both the list entry and the captured quote are updated, and only if the slot
                // still holds a QuoteDM, because the transaction reads the new state from quote.
                if (adapter.items.get(position) instanceof QuoteDM) {
                    ((QuoteDM) adapter.items.get(position)).status.bookmarked = z;
                    quote.status.bookmarked = z;
                    adapter.realm.executeTransaction(new BookmarkTransaction(adapter, quote));
                    Log.i("MESAJLARIM","Bookmark done : " + z);
                }
            }
        }
    }
}
