/*
 * Copies the quote through the adapter's clipboard helper on a long press and returns true,
 * marking the long click as consumed so that no regular click follows.
 */
package app.quotes.feed;

import android.view.View;

import app.quote.action.ClipboardHelper;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

public final class QuoteLongClickListener implements View.OnLongClickListener{

    public final QuoteCardAdapter fragment;
    public final QuoteDM quote;

    public QuoteLongClickListener(QuoteCardAdapter fragment, QuoteDM quote) {
        this.fragment = fragment;
        this.quote = quote;
    }

    @Override
    public final boolean onLongClick(View view) {
        ((ClipboardHelper) fragment.clipboardHelper.getValue()).copyQuote(quote);
        return true;
    }

}
