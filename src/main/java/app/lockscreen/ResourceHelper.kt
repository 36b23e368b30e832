package app.lockscreen

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shows period pictures as chosen (full colour) or not (grey, faded), and frees cached images. */
class ResourceHelper(private val context: Context) {

    fun turnElementOn(image: ImageView) {
        // Undoes turnElementOff: no filter, full opacity.
        image.clearColorFilter()
        image.alpha = 1f
    }

    fun turnElementOff(image: ImageView) {
        // Saturation 0 draws the image in greys; alpha 0.5 fades it.
        image.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        image.alpha = 0.5f
    }

    /** Frees the images (theme background) held in memory once the lock screen closes. */
    fun release() = Glide.get(context).clearMemory()
}
