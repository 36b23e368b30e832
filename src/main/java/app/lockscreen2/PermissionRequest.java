package app.lockscreen2;

import androidx.fragment.app.Fragment;

import j.s.c.j_2;

/**
 * Pairs a fragment with the listener that receives its permission result. The tag is always
 * "Permission".
 */
public final class PermissionRequest {
    public final Fragment fragment;
    public final String tag;
    public final PermissionListener permissionListener;

    public PermissionRequest(Fragment fragment, PermissionListener permissionListener) {
        j_2.e(fragment, "fragment");
        j_2.e(permissionListener, "permissionListener");
        this.fragment = fragment;
        this.permissionListener = permissionListener;
        this.tag = "Permission";
    }
}
