package ui.viewmodel;

import android.graphics.Bitmap;

import o.s.a0;
import o.s.r_2;

/**
 * Holds a bitmap.
 */
public final class BitmapViewModel extends a0 {
    public final r_2<Bitmap> bitmap = new r_2<>();

    /**
     * Returns the current value without observing it; this is null until a bitmap has been set.
     */
    public final Bitmap getBitmap() {
        return bitmap.d();
    }
}
