// Stand-in for the Play Core in-app update library: whether an update is available and the state of
// its install.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {

    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /** Both update types are allowed for an available update, none otherwise. */
    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        // Ignores the options, unlike the real check.
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
