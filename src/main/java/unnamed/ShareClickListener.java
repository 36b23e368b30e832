/*
 * Starts sharing a quote from a card in QuoteCardAdapter. Both kinds set the adapter's sharing
 * flag and call notifyItemChanged for this position before calling the quote save helper's
 * shareQuote. The flag is therefore set before the item is rebound. The only difference between
 * the kinds is the final boolean passed to shareQuote: true for kind 0 and false for kind 1.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import app.quotes.feed.QuoteCardAdapter;

import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

public final class ShareClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * The adapter position that is both redrawn and passed to shareQuote.
     */
    public final int position;

    public final Object adapter;

    /**
     * Cast to QuoteDM when sharing, so it must be that type.
     */
    public final Object quote;

    public ShareClickListener(int kind, int position, Object adapter, Object quote) {
        this.kind = kind;
        this.position = position;
        this.adapter = adapter;
        this.quote = quote;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 or 1 reaches the default branch and throws.
        switch (this.kind) {
            case 1: {
                ((QuoteCardAdapter) this.adapter).sharing = true;
                Log.d("MESAJLARIM", "IsSharing");
                ((QuoteCardAdapter) this.adapter).notifyItemChanged(this.position);
                ((QuoteCardAdapter) this.adapter).quoteSaveHelper.getValue().shareQuote((QuoteDM) this.quote, this.position, false);
                return;
            }
            case 0: {
                ((QuoteCardAdapter) this.adapter).sharing = true;
                Log.d("MESAJLARIM", "IsSharing");
                ((QuoteCardAdapter) this.adapter).notifyItemChanged(this.position);
                ((QuoteCardAdapter) this.adapter).quoteSaveHelper.getValue().shareQuote((QuoteDM) this.quote, this.position, true);
                return;
            }
            default:
                throw null;
        }
    }
}
