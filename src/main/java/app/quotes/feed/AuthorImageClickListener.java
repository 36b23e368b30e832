/*
 * Handles a tap on a quote card's author image by opening the author's biography and then loading
 * the author's picture into the image view with Glide. The image URL comes from a string resource
 * template filled with a remote-config base link and the author id.
 */
package app.quotes.feed;

import android.view.View;
import android.widget.ImageView;

import app.firebase.RemoteConfigManager;
import app.quote.action.BiographyNavigator;
import com.zalrirel.ultimatequotes.DataModels.AuthorDM;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;
import com.zalrirel.ultimatequotes.R;

import java.util.Objects;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class AuthorImageClickListener implements View.OnClickListener{

    public final ImageView imageView;

    public final QuoteCardAdapter fragment;
    public final QuoteDM quote;

    public AuthorImageClickListener(ImageView imageView, QuoteCardAdapter fragment, QuoteDM quote) {
        this.imageView = imageView;
        this.fragment = fragment;
        this.quote = quote;
    }

    @Override
    public final void onClick(View it) {

        BiographyNavigator authorViewModel = QuoteCardAdapter.getBiographyNavigator(fragment);
        AuthorDM author = this.quote.author;

        // requireNonNull throws a NullPointerException when the quote has no author, so the image
        // load below runs only for quotes that have one.
        authorViewModel.navigateToBiography(Objects.requireNonNull(author != null ? author.id : null));
        RequestManager requestManager = Glide.with(this.fragment.context);

        String string = fragment.context.getResources().getString(
                R.string.author_img_url, new Object[]{
                        ((RemoteConfigManager) fragment.configProvider.getValue()).getString("quote_feed_author_images_link"),
                        this.quote.author != null ? Long.valueOf(this.quote.author.id) :null});

        // The image is decoded at 128 by 128 pixels and cropped to a circle, and the user
        // placeholder drawable shows until loading ends.
        requestManager.load(string).override(128, 128).circleCrop()
                .placeholder(R.drawable.place_holder_user).into(this.imageView);

    }
}
