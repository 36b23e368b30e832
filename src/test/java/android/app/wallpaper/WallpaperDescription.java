package android.app.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Test-only: an empty stand-in for the API 36 class that Robolectric 4.18.1's ShadowWallpaperManager
 * refers to and android-all 15 lacks, so that WallpaperManager can be used under SDK 35.
 */
public final class WallpaperDescription implements Parcelable {
    @Override
    public int describeContents() {
        // Holds no file descriptors, and writeToParcel writes nothing, so a parcel carries no data
        // for it.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
