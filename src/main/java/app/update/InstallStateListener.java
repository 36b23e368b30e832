package app.update;

import com.google.android.play.core.install.InstallState;

import j.s.c.j_2;

public final class InstallStateListener implements b.i.b.f.a.d.a {
    public final InAppUpdateManager manager;

    public InstallStateListener(InAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override // b.i.b.f.a.d.a
    public void a(Object o) {
        InstallState installState = (InstallState) o;
        j_2.e(installState, "state");
        // Only state 11 triggers the snackbar, and every such event builds a new one.
        if (installState.c() == 11) {
            b.i.b.f.a.a.b_2 updateManager = this.manager.getAppUpdateManager();
            j_2.c(updateManager);
            InAppUpdateManager.showRestartSnackbar(this.manager, updateManager);
        }
    }
}
