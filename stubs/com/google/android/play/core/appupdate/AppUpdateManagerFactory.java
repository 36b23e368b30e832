// Stand-in for the Play Core in-app update library (com.google.android.play:core, not served by
// Maven Central): the store has no newer version of the app, so no update is available, unless a
// test's own call sets updateAvailable; a flexible update then downloads at once.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppUpdateManagerFactory {

    /** Set only by a test: the store has a newer version of the app. */
    public static boolean updateAvailable;

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new NoUpdateManager();
    }

    private static final class NoUpdateManager implements AppUpdateManager {
        private final List<InstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            return Tasks.forResult(new AppUpdateInfo(updateAvailable ? UpdateAvailability.UPDATE_AVAILABLE
                    : UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN));
        }

        @Override
        public void registerListener(InstallStateUpdatedListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }

        /**
         * A flow starts only for an update type the info allows, which needs an available update; a
         * flexible one is downloaded at once, and the listeners registered then hear it.
         */
        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
            boolean allowed = info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(appUpdateType));
            Log.i("AppUpdateManager", "update flow of type " + appUpdateType + (allowed ? " started" : " not started: no update"));
            // 0 is AppUpdateType.FLEXIBLE. Listeners go straight to DOWNLOADED with no consent
            // prompt or progress states, unlike Play.
            if (allowed && appUpdateType == 0) new Handler(Looper.getMainLooper()).post(() -> {
                for (InstallStateUpdatedListener listener : listeners) listener.onStateUpdate(new InstallState() {
                    @Override
                    public int installStatus() {
                        return InstallStatus.DOWNLOADED;
                    }
                });
            });
            return allowed;
        }

        @Override
        public Task<Void> completeUpdate() {
            // Fails even after the DOWNLOADED notice above; Play would install the update and
            // restart the app.
            return Tasks.forException(new IllegalStateException("No downloaded update to install."));
        }
    }
}
