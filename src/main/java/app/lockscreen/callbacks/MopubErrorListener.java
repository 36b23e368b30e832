/*
 * Handles lock screen native ad failures: online ones choose the next loader and log the error
 * code, offline ones show the in-house ad.
 */
package app.lockscreen.callbacks;

import android.os.Bundle;
import ads.consent.NativeAdLoadListener;
import com.mopub.nativeads.NativeErrorCode;
import com.zalrirel.ultimatequotes.Activities.LockScreenFragment;
import com.zalrirel.ultimatequotes.R;
import kotlin.jvm.internal.Intrinsics;

public final class MopubErrorListener implements NativeAdLoadListener {
    public final LockScreenFragment owner;

    public MopubErrorListener(LockScreenFragment lockScreenFragment) {
        this.owner=lockScreenFragment;
    }

    @Override
    public void onAdFailed(NativeErrorCode mopubErrorCode) {
        // The fallback needs an attached fragment for getString, but the analytics event below is
        // logged either way.
        if(owner.isAdded()) {
            // With the mopub source the ad holder loads next; any other source goes to showNextAd.
            if (Intrinsics.areEqual(owner.getAdSource(),
                    owner.getString(R.string.mopub))) {
                owner.getAdHolder().load();
            } else {
                LockScreenFragment.showNextAd(owner);
            }

        }
        Bundle bundle = new Bundle();
        // The numeric code is sent as a string, e.g. an int code of 3 logs mopub_error_code="3".
        bundle.putString("mopub_error_code", String.valueOf(mopubErrorCode.getIntCode()));
        owner.getAnalytics().logEvent("mopub_failed_with_internet", bundle);
    }

    @Override
    public void onAdFailedWithoutInternet() {
        // The offline failure logs the event named without_internet before showing the in-house ad.
        owner.getAnalytics().logEvent("mopub_failed_without_internet",null);
        owner.getApiClient().showInHouseAd(owner.getBinding().ultimateQuotesContainer,false);
    }
}
