/*
 * Exposes ratings as LiveData kept across configuration changes; it starts with no value.
 */
package app.rateus;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class RateUsViewModel extends ViewModel {
    public final MutableLiveData<Integer> ratings = new MutableLiveData<>();
}
