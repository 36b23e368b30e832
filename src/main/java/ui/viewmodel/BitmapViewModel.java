/*
 * Holds a Bitmap in LiveData for observers, and getBitmap reads its current value.
 */
package ui.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds a bitmap.
 */
public final class BitmapViewModel extends ViewModel {
    public final MutableLiveData<Bitmap> bitmap = new MutableLiveData<>();

    /**
     * Returns null until a value has been set.
     */
    public final Bitmap getBitmap() {
        return bitmap.getValue();
    }
}
