/*
 * Opens an email composer from the stored Activity with preset recipients and subject.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class EmailSender {
    public final Activity activity;

    public EmailSender(Activity activity) {
        this.activity = activity;
    }

    public final void sendEmail(String subject, String[] addresses)  {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Without an app that handles mailto, the request is dropped silently instead of
        // startActivity throwing ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
