/*
 * Holds a rewarded ad in LiveData and logs each time a new one is set.
 */
package ui.viewmodel;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the selected item and logs every change.
 */
public final class ItemViewModel extends ViewModel {
    public final MutableLiveData<com.google.android.gms.ads.rewarded.RewardedAd> selectedItem = new MutableLiveData<>();

    /**
     * Must be called on the main thread, because setValue requires it.
     */
    public final void setSelectedItem(com.google.android.gms.ads.rewarded.RewardedAd item) {
        Log.d("MESAJLARIM", "View Model Id Changed");
        selectedItem.setValue(item);
    }
}
