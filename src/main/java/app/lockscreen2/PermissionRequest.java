/*
 * Runs the overlay-permission round trip for a fragment. request opens the system overlay settings
 * screen for this package under a fixed request code. The fragment must then pass its
 * activity-result request code to onResult, which ignores any other code, reads the current
 * permission state and reports it to the listener.
 */
package app.lockscreen2;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequest {
    public final Fragment fragment;
    public final String tag;
    public final PermissionListener permissionListener;

    public PermissionRequest(Fragment fragment, PermissionListener permissionListener) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(permissionListener, "permissionListener");
        this.fragment = fragment;
        this.permissionListener = permissionListener;
        this.tag = "Permission";
    }

    /**
     * Must match the code the fragment forwards to onResult; results carrying any other code are
     * dropped.
     */
    public static final int REQUEST_CODE = 1078;

    /** Opens the system "display over other apps" setting of this app. */
    public final void request() {
        Log.d(tag, "Requesting the overlay permission");
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + fragment.requireContext().getPackageName()));
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Back from the setting: tells the listener whether the permission is granted now. */
    public final void onResult(int requestCode) {
        if (requestCode != REQUEST_CODE) return;
        // The grant is read back from the system rather than taken from the activity result.
        boolean granted = Settings.canDrawOverlays(fragment.requireContext());
        Log.d(tag, "Overlay permission granted: " + granted);
        permissionListener.onPermissionResult(granted);
    }
}
