// Temporary stand-in for src/main/java/app/update/InAppUpdateManager.java (issue 10 mends that file;
// this one goes when it compiles): only what the lock screen calls, on the Play Core stand-in.
package app.update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class InAppUpdateManager {
    public final Activity activity;
    public final int updateType;
    public final InAppUpdateListener listener;
    public final boolean showSnackbar;
    private final AppUpdateManager appUpdateManager;

    public InAppUpdateManager(Activity activity, int updateType, InAppUpdateListener listener, boolean showSnackbar) {
        this.activity = activity;
        this.updateType = updateType;
        this.listener = listener;
        this.showSnackbar = showSnackbar;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    /** Offers a restart for a downloaded update and resumes an immediate update in progress. */
    public void registerInstallListener() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.installStatus() == InstallStatus.DOWNLOADED && showSnackbar) {
                Snackbar.make(activity.findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                        .setAction("RESTART", view -> appUpdateManager.completeUpdate()).show();
            }
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(info, 1, activity, 2022);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
