/*
 * Opens the biography of the stored author through the adapter's biography navigator when the
 * author on a list card is tapped.
 */
package app.quotes.feed;

import android.view.View;
import android.widget.TextView;

import com.zalrirel.ultimatequotes.DataModels.AuthorDM;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

public final class ListCardAuthorClickListener implements View.OnClickListener {

    public final AuthorDM author;
    public final QuoteCardAdapter fragment;

    public ListCardAuthorClickListener(AuthorDM author, TextView textView, QuoteCardAdapter fragment, QuoteDM quote) {
        this.author = author;
        this.fragment = fragment;

    }


    @Override
    public final void onClick(View view) {
        // The author is read only at tap time, so a null author given to the constructor throws a
        // NullPointerException here.
        QuoteCardAdapter.getBiographyNavigator(fragment).navigateToBiography(Long.valueOf(author.id));
    }
}
