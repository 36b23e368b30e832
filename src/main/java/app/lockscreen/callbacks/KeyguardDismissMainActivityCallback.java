/*
 * Builds a keyguard dismiss callback around a NewLockScreen, which is asked to open the main
 * activity once the lock screen is dismissed.
 */
package app.lockscreen.callbacks;

import android.app.KeyguardManager;
import com.zalrirel.ultimatequotes.Activities.NewLockScreen;

public final class KeyguardDismissMainActivityCallback extends KeyguardManager.KeyguardDismissCallback {
    public final NewLockScreen screen;

    public KeyguardDismissMainActivityCallback(NewLockScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onDismissSucceeded() {
        super.onDismissSucceeded();
        // Only success is handled, so a cancelled or failed dismissal leaves the lock screen where
        // it is.
        screen.openMainActivity();
    }
}
