/*
 * Keyguard dismiss callback that overrides nothing, so every dismissal outcome is ignored.
 */
package app.lockscreen.callbacks;

import android.app.KeyguardManager;

public final class EmptyKeyguardDismissCallback extends KeyguardManager.KeyguardDismissCallback {
    public EmptyKeyguardDismissCallback() {
        super();
    }
}
