package app.billing.verify;

import android.app.Activity;
import android.util.Log;

/**
 * Checks the validation server's answer for a purchase: it holds a token and an expiry still ahead.
 */
public final class TokenVerifier {
    public final Activity activity;

    public TokenVerifier(Activity activity) {
        this.activity = activity;
    }

    public boolean verify(String token, long expiryTimeMillis, String sku) {
        // An expiry equal to now already fails; a null or empty token fails whatever the expiry.
        boolean valid = token != null && !token.isEmpty() && expiryTimeMillis > System.currentTimeMillis();
        Log.d("Billing", "Verification of " + sku + " in " + activity.getLocalClassName() + ": " + valid);
        return valid;
    }
}
