package app.shared.update

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.update.UpdateManager
import app.update.UpdateRestartAction
import com.zalrirel.ultimatequotes.R

/**
 * A progress screen while the update service [serviceClass] does its work: it binds to the service
 * and starts it in the foreground. [loadData] follows when the service is done, [onLoadFailed] when
 * it cannot be bound or is lost, [onUnbind] when unbinding fails.
 */
abstract class UpdateFragment : Fragment(R.layout.progress_layout), ServiceConnection, UpdateRestartAction {
    lateinit var serviceClass: Class<*>

    abstract fun loadData()

    abstract fun onUnbind()

    abstract fun onLoadFailed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // false means the service could not be bound, and no connection callback will follow.
        if (!requireContext().bindService(Intent(requireContext(), serviceClass), this, Context.BIND_AUTO_CREATE)) {
            onLoadFailed()
        }
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        (service as UpdateManager.Binder).owner.listener = this
        // Started as well as bound, through the application context, so the service keeps running
        // after this fragment unbinds.
        ContextCompat.startForegroundService(requireContext().applicationContext, Intent(requireContext(), serviceClass))
    }

    /**
     * Called when the service's process is lost; the binding itself remains.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        onLoadFailed()
    }

    override fun onRestartRequested() {
        try {
            // Unbinding a connection that is not bound throws IllegalArgumentException. loadData
            // runs in either case.
            requireContext().unbindService(this)
        } catch (e: IllegalArgumentException) {
            onUnbind()
        }
        loadData()
    }
}
