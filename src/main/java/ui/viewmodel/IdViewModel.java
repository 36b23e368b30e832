/*
 * Holds a rewarded interstitial ad in LiveData and logs each time a new one is set.
 */
package ui.viewmodel;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the current value and logs every change.
 */
public final class IdViewModel extends ViewModel {
    public final MutableLiveData<com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd> currentId = new MutableLiveData<>();

    /**
     * MutableLiveData.setValue must be called on the main thread, and observers are notified with
     * the new value.
     */
    public final void setCurrentId(com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd id) {
        Log.d("MESAJLARIM", "View Model Id Changed");
        currentId.setValue(id);
    }
}
