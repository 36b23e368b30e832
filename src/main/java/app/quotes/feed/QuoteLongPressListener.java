/*
 * Copies the stored quote through the adapter's clipboard helper on a long press; returning true
 * consumes the event so the view does not also treat it as a click.
 */
package app.quotes.feed;

import android.view.View;

import app.quote.action.ClipboardHelper;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

public final class QuoteLongPressListener implements View.OnLongClickListener{

    public final QuoteCardAdapter fragment;
    public final QuoteDM quote;

    public QuoteLongPressListener(QuoteCardAdapter fragment, QuoteDM quote) {
        this.fragment = fragment;
        this.quote = quote;
    }

    @Override
    public final boolean onLongClick(View it) {

        ((ClipboardHelper) fragment.clipboardHelper.getValue()).copyQuote(quote);
        return true;
    }
}
