package app.update

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * A bound service doing an update's work: a client binds, takes the service from the [Binder] and
 * sets the [listener] that hears when the work is done.
 */
abstract class UpdateManager : Service() {
    var listener: UpdateRestartAction? = null

    /**
     * A local binder: a client in the same process takes owner from it to set listener.
     */
    class Binder(val owner: UpdateManager) : android.os.Binder()

    override fun onBind(intent: Intent): IBinder = Binder(this)
}
