package ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds a flag that starts out as true.
 */
public class BooleanViewModel extends ViewModel {
    /**
     * Created with TRUE, so observers get a value right away instead of waiting for the first set.
     */
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.TRUE);
}
