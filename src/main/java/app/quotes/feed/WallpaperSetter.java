/*
 * Runnable that captures the adapter's fragment view as a bitmap and publishes it to the bitmap
 * view model, then clears the adapter's sharing flag and refreshes three items starting at
 * position. On API 24 and above it then navigates to the set-wallpaper dialog; below that it sets
 * the bitmap as the wallpaper directly and shows a toast. Any failure is rethrown unchanged.
 */
package app.quotes.feed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.quote.action.ViewCapturer;
import com.zalrirel.ultimatequotes.R;

import java.util.HashMap;

public final class WallpaperSetter implements Runnable {

    public final QuotesAdapterState host;
    public final WallpaperManager wallpaperManager;
    public final int position;

    public WallpaperSetter(int position, WallpaperManager wallpaperManager, QuotesAdapterState host, HashMap map) {
        this.position = position;
        this.wallpaperManager = wallpaperManager;
        this.host = host;
    }

    @Override
    public final void run() {

        try {
            // requireView throws an IllegalStateException when the fragment has no view, and that
            // exception then leaves run through the catch below.
            Bitmap bitmap = ((ViewCapturer) host.adapter.viewCapturer.getValue()).captureView(host.adapter.fragment.requireView(), host.adapter.isPremium);
            Log.d("MESAJLARIM", "View Model Id Changed");
            host.bitmapViewModel.bitmap.setValue(bitmap);

            host.adapter.sharing = false;
            // This refreshes items position, position+1 and position+2; at position 5, for
            // example, items 5 to 7 are rebound.
            host.adapter.notifyItemRangeChanged(position, 3);

            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                NavController navController;
                navController = NavHostFragment.findNavController(host.adapter.fragment);

                navController.navigate(R.id.setWallpaperDialogueFragment, null, null);

            } else {
                wallpaperManager.setBitmap(bitmap);
                Toast.makeText(host.adapter.context, "Wallpaper set", Toast.LENGTH_SHORT).show();
            }

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    // Rethrows checked exceptions such as the IOException of setBitmap unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
