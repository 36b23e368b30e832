package app.format;

import o.s.MutableLiveData;
import o.s.ViewModel;

public final class ThemeViewModel extends ViewModel {
    /**
     * Holds the selected theme id for observers.
     */
    public final MutableLiveData<Integer> themeLive = new MutableLiveData<>();
}
