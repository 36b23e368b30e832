package app.quotes.feed;

import android.view.View;
import android.widget.TextView;

import com.zalrirel.ultimatequotes.DataModels.AuthorDM;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

/**
 * Opens the tapped author's page; the text view and quote arguments are not kept.
 */
public final class AuthorClickListener2 implements View.OnClickListener {

    public final AuthorDM author;
    public final QuoteFeedAdapter2 fragment;

    public AuthorClickListener2(AuthorDM author, TextView textView, QuoteFeedAdapter2 fragment, QuoteDM quote) {
        this.author = author;
        this.fragment = fragment;

    }


    @Override
    public final void onClick(View view) {
        // author must be non-null when the listener is built, or this throws.
        QuoteFeedAdapter2.getBiographyNavigator(fragment).navigateToBiography(Long.valueOf(author.id));
    }
}
