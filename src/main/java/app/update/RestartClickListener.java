package app.update;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class RestartClickListener implements View.OnClickListener {
    public final AppUpdateManager updateManager;

    public RestartClickListener(AppUpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Completes the update on the manager captured when this listener was built.
        this.updateManager.completeUpdate();
    }
}
