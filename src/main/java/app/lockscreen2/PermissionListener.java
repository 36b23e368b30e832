/*
 * Receives the overlay-permission outcome that PermissionRequest.onResult reads back from the
 * system.
 */
package app.lockscreen2;

public interface PermissionListener {
    void onPermissionResult(boolean granted);
}
