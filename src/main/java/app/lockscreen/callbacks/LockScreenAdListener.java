/*
 * Picks a fallback when a lock screen ad fails to load.
 */
package app.lockscreen.callbacks;

import ads.callback.AdLoadListener;
import com.google.android.gms.ads.LoadAdError;
import com.zalrirel.ultimatequotes.Activities.LockScreenFragment;
import com.zalrirel.ultimatequotes.R;
import kotlin.jvm.internal.Intrinsics;

public final class LockScreenAdListener implements AdLoadListener {
    public final LockScreenFragment owner;

    public LockScreenAdListener(LockScreenFragment lockScreenFragment){
        this.owner=lockScreenFragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError ad) {
        // A detached fragment cannot resolve string resources, so the failure is dropped without a
        // fallback.
        if(owner.isAdded()) {
            // Intrinsics.areEqual compares null-safely: an admob source falls back to
            // getMopubNativeLoader in ultimateQuotesContainer, any other source to showNextAd.
            if (Intrinsics.areEqual(owner.getAdSource(), owner.getString(R.string.admob))) {
                owner.getMopubNativeLoader()
                        .show(owner.getBinding().ultimateQuotesContainer);

            } else {
                LockScreenFragment.showNextAd(owner);
            }
        }
    }

    @Override
    public void onAdFailed() {

    }
}
