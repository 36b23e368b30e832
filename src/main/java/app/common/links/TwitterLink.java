package app.common.links;

import android.content.Context;

import com.zalrirel.ultimatequotes.R;

/** A Twitter profile, opened in the Twitter app or else in the browser. */
public final class TwitterLink {
    public final Context context;

    public TwitterLink(Context context) {
        this.context = context;
    }

    public void open(String account) {
        // The same account fills both addresses; the app address is tried first, the web one is
        // the fallback.
        ProfileLinks.open(context, "com.twitter.android", context.getString(R.string.twitter_app_url, account),
                context.getString(R.string.twitter_profile_url, account));
    }
}
