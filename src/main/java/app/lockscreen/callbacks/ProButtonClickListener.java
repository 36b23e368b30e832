/*
 * Handles the pro button on the lock screen: marks the current quote seen, then opens premium,
 * first asking the system to dismiss a locked keyguard on API 26 and later.
 */
package app.lockscreen.callbacks;

import android.os.Build;
import android.view.View;
import com.zalrirel.ultimatequotes.Activities.LockScreenFragment;
import com.zalrirel.ultimatequotes.Activities.NewLockScreen;

public final class ProButtonClickListener implements View.OnClickListener {
    public final LockScreenFragment fragment;

    public ProButtonClickListener(LockScreenFragment fragment, View.OnClickListener onClickListener) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        NewLockScreen activity = fragment.getLockScreenActivity();
        activity.markQuoteSeen();
        // requestDismissKeyguard exists only from API 26, so older devices open premium directly
        // even when locked.
        if (Build.VERSION.SDK_INT >= 26) {
            if(activity.getKeyguardManager().isKeyguardLocked()) {
                activity.getKeyguardManager()
                        .requestDismissKeyguard(activity, new KeyguardDismissPremiumCallback(activity));
            }else{
                activity.openPremium();
            }
        } else {
            activity.openPremium();
        }
    }
}
