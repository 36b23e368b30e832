package app.common.links;

import android.content.Context;

import com.zalrirel.ultimatequotes.R;

/** An app's Play Store page, opened in the Play Store app or else in the browser. */
public final class PlayStoreLink {
    public final Context context;

    public PlayStoreLink(Context context) {
        this.context = context;
    }

    public void handle(String packageName) {
        // The package name fills both the store app address and the web page address; the app one
        // goes first.
        ProfileLinks.open(context, "com.android.vending", context.getString(R.string.play_store_app_url, packageName),
                context.getString(R.string.play_store_web_url, packageName));
    }
}
