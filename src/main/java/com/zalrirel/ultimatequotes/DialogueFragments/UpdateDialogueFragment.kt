/*
 * Shows a progress card that cannot be cancelled while a bound update service syncs. On view
 * creation the dialog binds to UpdateService. Once connected, it registers itself as the
 * UpdateManager's listener and also starts the same service. When the manager asks for a restart,
 * the connection rebuilds MainActivity's main screen, dismisses the dialog and unbinds. If the
 * fragment is destroyed before that, onDestroy releases the binding and detaches the listener.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ui.binding.ProgressCardBinding
import app.update.UpdateManager
import app.update.UpdateRestartAction
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.R
import com.zalrirel.ultimatequotes.UpdateTasks.UpdateService

class UpdateDialogueFragment: DialogFragment() {

    private lateinit var binding: ProgressCardBinding
    /**
     * Set when binding starts and nulled by every release path, so a later onDestroy skips
     * unbinding that was already done.
     */
    private var serviceConnection: ServiceConnection? = null
    private var updateManager: UpdateManager? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.progress_layout, container, false)
        binding = ProgressCardBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.progressText.text = getString(R.string.sync)
        // Back presses and outside touches cannot close the card, so it stays until
        // onRestartRequested dismisses it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        class UpdateServiceConnection : UpdateRestartAction, ServiceConnection {
            override fun onRestartRequested() {
                // It returns early only when the activity is both destroyed and finishing, and
                // requireActivity throws if the fragment is no longer attached.
                if(requireActivity().isDestroyed && requireActivity().isFinishing)
                    return

                Log.d("MESAJLARIM", "In Disconnect")
                (requireActivity() as MainActivity).setupMainScreen()
                this@UpdateDialogueFragment.dismiss()

                serviceConnection?.let { this@UpdateDialogueFragment.requireContext().unbindService(it) }
                serviceConnection = null
                Log.d("MESAJLARIM", "Unbinding Service")
            }

            override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
                // The cast requires the service to return an UpdateManager.Binder, and its owner
                // is the manager that will call this connection back.
                val binder = iBinder as UpdateManager.Binder
                val updateManager = binder.owner

                Log.i(
                    "Update_Zalrirel",
                    "Callbacks setted Service"
                )
                updateManager.listener = this
                // Kept on the fragment so that onDestroy can clear the listener.
                this@UpdateDialogueFragment.updateManager = updateManager

                val syncService = Intent(requireContext(), UpdateService::class.java)
                // Starting the service on top of binding it keeps it running after this dialog
                // unbinds. API 26 and up use startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this@UpdateDialogueFragment.requireContext().applicationContext.startForegroundService(syncService)
                } else {
                    this@UpdateDialogueFragment.requireContext().applicationContext.startService(syncService)
                }
                Log.i("MESAJLARIM", "Database Syncronize service started")
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                // This unbinds the connection itself rather than the field, then clears the field.
                this@UpdateDialogueFragment.requireContext().unbindService(this)
                serviceConnection = null
            }
        }

        this.serviceConnection = UpdateServiceConnection()
        // BIND_AUTO_CREATE creates the service if needed, and the rest of the setup continues in
        // onServiceConnected.
        requireContext().bindService(Intent(this.requireContext(), UpdateService::class.java), serviceConnection!!, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroyed before the restart request: the binding is released and the service no
        // longer calls back into this dialog.
        serviceConnection?.let { requireContext().unbindService(it) }
        serviceConnection = null
        updateManager?.listener = null
    }
}
