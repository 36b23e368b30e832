package app.update;

import android.view.View;

public final class RestartClickListener implements View.OnClickListener {
    public final b.i.b.f.a.a.b_2 updateManager;

    public RestartClickListener(b.i.b.f.a.a.b_2 updateManager) {
        this.updateManager = updateManager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Calls a() on the manager captured when this listener was built.
        this.updateManager.a();
    }
}
