/*
 * Opens the premium screen on the given lock screen only once the keyguard dismissal succeeds.
 */
package app.lockscreen.callbacks;

import android.app.KeyguardManager;
import com.zalrirel.ultimatequotes.Activities.NewLockScreen;

public final class KeyguardDismissPremiumCallback extends KeyguardManager.KeyguardDismissCallback {
    public final NewLockScreen screen;

    public KeyguardDismissPremiumCallback(NewLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDismissSucceeded() {
        // Cancelled or failed dismissals fall to the empty base callbacks, so premium stays
        // closed.
        super.onDismissSucceeded();
        screen.openPremium();
    }
}
