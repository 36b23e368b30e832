/*
 * Runs the startup progress screen on top of UpdateFragment, giving it UpdateService as the
 * service class. When loading succeeds, it sets up the main screen on MainActivity and then
 * navigates on. When loading fails, it navigates without that setup. An unbind is only logged as
 * an analytics event.
 */
package com.zalrirel.ultimatequotes.MainActivityFragments

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.firebase.AnalyticsLogger
import app.firebase.RemoteConfigManager
import app.shared.update.UpdateFragment
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.R
import com.zalrirel.ultimatequotes.UpdateTasks.UpdateService

class ProgressFragment : UpdateFragment() {
    private val logger by lazy { AnalyticsLogger(requireContext()) }
    private val preferences by lazy { RemoteConfigManager() }

    override fun loadData() {
        (requireActivity() as MainActivity).setupMainScreen()
        navigateAfterLoad()
    }

    override fun onUnbind() {
        logger.logEvent("UnbindException", null)
    }

    override fun onLoadFailed() {
        navigateAfterLoad()
    }

    fun navigateAfterLoad(){
        // Only navigate while this fragment is still the current destination
        if (findNavController().currentDestination?.id == R.id.progressFragment) {
            findNavController().navigate(R.id.action_progressFragment_to_navigation_home, Bundle())
            // The what's-new dialog opens on top of home only after the home navigation, and only
            // when the remote flag is true.
            if (preferences.getBoolean("whats_new_active")) {
                findNavController().navigate(R.id.whatsNewDialogFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // serviceClass is assigned before super.onCreate runs, so it is already set for anything
        // the base onCreate does with it.
        this.serviceClass = UpdateService::class.java
        super.onCreate(savedInstanceState)
    }


}
