/*
 * Handles button clicks on the lock screen, choosing the action by kind. Kind 0 logs a
 * "close_button_clicked" analytics event tagged with the current quote's topic name, marks the
 * quote seen and cleans up the activity. Kind 1 only marks the quote seen. Kind 2 marks it seen
 * and then opens the main activity, first asking the system to dismiss the keyguard when it is
 * locked.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.lockscreen.callbacks.KeyguardDismissMainActivityCallback;

import com.zalrirel.ultimatequotes.Activities.LockScreenFragment;
import com.zalrirel.ultimatequotes.Activities.NewLockScreen;

public final class LockScreenClickListener implements View.OnClickListener {
    /**
     * 0 close, 1 mark seen, 2 open the main activity; any other value throws.
     */
    public final int kind;

    public final Object fragment;

    public LockScreenClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every kind marks the quote seen; kind 0 also logs analytics and cleans up, and kind 2
        // also opens the main activity.
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    throw null;
                }
                ((LockScreenFragment) this.fragment).getLockScreenActivity().markQuoteSeen();
                NewLockScreen screen = ((LockScreenFragment) this.fragment).getLockScreenActivity();
                // Ask the system to dismiss a locked keyguard before continuing
                if (Build.VERSION.SDK_INT >= 26) {
                    // requestDismissKeyguard exists only from API 26. On older devices, or when
                    // the keyguard is not locked, the main activity opens directly.
                    if (screen.getKeyguardManager().isKeyguardLocked()) {
                        screen.getKeyguardManager().requestDismissKeyguard(screen, new KeyguardDismissMainActivityCallback(screen));
                    } else {
                        screen.openMainActivity();
                    }
                } else {
                    screen.openMainActivity();
                }
                return;
            }
            ((LockScreenFragment) this.fragment).getLockScreenActivity().markQuoteSeen();
            return;
        }
        // The quote model must be non-null with a topic, because its name is read for the event's
        // "Topic" parameter.
        Bundle bundle = new Bundle();
        bundle.putString("Topic", ((LockScreenFragment) this.fragment).getLockScreenActivity().getQuoteModel().topic.name);
        ((LockScreenFragment) this.fragment).getAnalytics().logEvent("close_button_clicked", bundle);
        ((LockScreenFragment) this.fragment).getLockScreenActivity().markQuoteSeen();
        ((LockScreenFragment) this.fragment).getLockScreenActivity().cleanUp();
    }
}
