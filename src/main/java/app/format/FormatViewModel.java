/*
 * Broadcasts two kinds of format events to observers: a flag that the selected id changed and a
 * map of format settings. Both use postValue, so they may be called from any thread, and several
 * posts before the main thread runs collapse to the last value.
 */
package app.format;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FormatViewModel extends ViewModel {
    public final MutableLiveData<Boolean> idChangedLive = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String,String>> formatChangedLive = new MutableLiveData<>();

    public final void postIdChanged(boolean isIdChanged) {
        Log.d("app_format", "View Model Id Changed");
        idChangedLive.postValue(isIdChanged);
    }

    public final void postFormatChanged(HashMap<String, String> format){
        Intrinsics.checkNotNullParameter(format, "format");
        Log.d("app_format", "View Model Id Changed");
        this.formatChangedLive.postValue(format);
    }

}
