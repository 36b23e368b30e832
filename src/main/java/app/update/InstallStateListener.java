/*
 * Follows install-state changes of a flexible update started by InAppUpdateManager; once the state
 * reaches DOWNLOADED it shows the restart snackbar through that manager and unregisters itself, so
 * each registered instance prompts at most once.
 */
package app.update;

import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import kotlin.jvm.internal.Intrinsics;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final InAppUpdateManager manager;

    public InstallStateListener(InAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStateUpdate(InstallState installState) {
        Intrinsics.checkNotNullParameter(installState, "state");
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            AppUpdateManager updateManager = this.manager.getAppUpdateManager();
            // Fails here if the lazy manager yielded null, before it reaches the snackbar or the
            // unregister call.
            Intrinsics.checkNotNull(updateManager);
            InAppUpdateManager.showRestartSnackbar(this.manager, updateManager);
            // The download is done, so nothing more is to be heard.
            updateManager.unregisterListener(this);
        }
    }
}
