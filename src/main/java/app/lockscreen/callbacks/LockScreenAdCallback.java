/*
 * Starts the lock screen fragment's native ad loading once the consent flow reports completion; no
 * other consent outcome is handled here.
 */
package app.lockscreen.callbacks;

import ads.consent.ConsentCallback;
import com.zalrirel.ultimatequotes.Activities.LockScreenFragment;

public final class LockScreenAdCallback implements ConsentCallback {
    public final LockScreenFragment owner;

    public LockScreenAdCallback(LockScreenFragment lockScreenFragment){
        this.owner=lockScreenFragment;
    }

    @Override
    public void onComplete() {
        owner.loadNativeAds();

    }
}
