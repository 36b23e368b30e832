package app.common.links;

import android.content.Context;

import com.zalrirel.ultimatequotes.R;

/** An Instagram profile, opened in the Instagram app or else in the browser. */
public final class InstagramLink {
    public final Context context;

    public InstagramLink(Context context) {
        this.context = context;
    }

    public void open(String account) {
        // The same account fills both addresses; the app address is tried first, the web one is
        // the fallback.
        ProfileLinks.open(context, "com.instagram.android", context.getString(R.string.instagram_app_url, account),
                context.getString(R.string.instagram_profile_url, account));
    }
}
