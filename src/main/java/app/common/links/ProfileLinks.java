package app.common.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a page in the app that shows it, or in the browser when that app is not installed. */
final class ProfileLinks {

    private ProfileLinks() {
    }

    static void open(Context context, String appPackage, String appUri, String webUri) {
        Intent inApp = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri)).setPackage(appPackage);
        // Null when no activity in that package handles the address. The web intent names no
        // package; with no handler at all, startActivity throws ActivityNotFoundException.
        if (inApp.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(inApp);
        } else {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
        }
    }
}
