/*
 * Holds one observable integer, themeLive, that ViewModel keeps across configuration changes.
 */
package app.format;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ThemeViewModel extends ViewModel {
    public final MutableLiveData<Integer> themeLive = new MutableLiveData<>();
}
