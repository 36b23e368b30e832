/*
 * Holds a list of QuoteDM objects in LiveData.
 */
package ui.viewmodel;

import com.zalrirel.ultimatequotes.DataModels.QuoteDM;

import java.util.ArrayList;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds a list of quotes.
 */
public final class QuotesViewModel extends ViewModel {
    /**
     * Starts with no value, so getValue returns null until a list is set.
     */
    public final MutableLiveData<ArrayList<QuoteDM>> quotes = new MutableLiveData<>();
}
