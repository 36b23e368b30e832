/*
 * Opens the biography of the stored author through the adapter's biography navigator when the
 * author name on a quote card is tapped; only the author and adapter are stored.
 */
package app.quotes.feed;

import android.view.View;
import android.widget.TextView;

import com.zalrirel.ultimatequotes.DataModels.AuthorDM;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

public final class AuthorNameClickListener implements View.OnClickListener{
    public final AuthorDM author;
    public final QuoteCardAdapter fragment;

    public AuthorNameClickListener(AuthorDM author, TextView textView, QuoteCardAdapter fragment, QuoteDM quote) {
        this.author = author;
        this.fragment = fragment;

    }

    @Override
    public final void onClick(View view) {
        // If the constructor was given a null author, this throws a NullPointerException at tap
        // time.
        QuoteCardAdapter.getBiographyNavigator(fragment).navigateToBiography(Long.valueOf(this.author.id));
    }
}
