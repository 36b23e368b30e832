/*
 * Hosts the first-run flow. It picks the start destination of the opening_first_time graph from a
 * comeFromPreference launch argument, logs a matching analytics event, and then installs the
 * graph. The graph, inflater and controller form a lazy chain ending at the NavHostFragment in the
 * layout, so none of them may be touched before setContentView. Back handling sends users to the
 * main activity from the final step.
 */
package com.zalrirel.ultimatequotes.Activities

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.firebase.AnalyticsLogger
import app.lockscreen.callbacks.OpeningFirstTimeArgs
import com.zalrirel.ultimatequotes.R

class OpeningFirstTime : AppCompatActivity() {

    private val analytics = lazy { AnalyticsLogger(this) }

    private val fromSettings = lazy {
        // The !! throws when there are no extras, which is why onCreate checks intent.extras
        // before reading this value.
        val args = OpeningFirstTimeArgs.fromBundle(intent.extras!!)
        args.comeFromPreference
    }

    private val navController =
        lazy {
            // This needs main_content in the inflated layout, and the !! throws if that host
            // fragment is missing.
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_content)!!
            NavHostFragment.findNavController(navHostFragment)
        }
    private val navInflater = lazy { navController.value.navInflater }
    private val navGraph = lazy { navInflater.value.inflate(R.navigation.opening_first_time) }

    fun getNavGraph() = navGraph.value
    fun getAnalytics(): AnalyticsLogger = analytics.value

    override fun onBackPressed() {
        Log.d("First Open", "Called here?")
        val navController = Navigation.findNavController(this, R.id.main_content)
        val currentDestination = navController.currentDestination
        // From after_first_time, back jumps to the main activity through a global action instead
        // of popping the stack.
        if (currentDestination != null && currentDestination.id == R.id.after_first_time) {
           navController.navigate(R.id.action_global_mainActivity22)
        } else if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.opening_first_time_activity)
        Log.d("First Open","Whatt")
        if (intent.extras != null) {
            // Arriving from settings skips the welcome steps and starts at after_first_time.
            if (fromSettings.value) {
                Log.d("First Open","From settings? are you sure")
               getAnalytics().logEvent("settings_to_shared_prefs",null)
                getNavGraph().setStartDestination(R.id.after_first_time)
            } else {
                Log.d("First Open","From settings? Welcome sure")

                getNavGraph().setStartDestination(R.id.welcome)
                getAnalytics().logEvent("shared_prefs_process_started",null)
            }
        } else {
            // Without extras, the launch counts as a fresh first run, the same as
            // comeFromPreference being false.
            Log.d("First Open","From settings? Welcommen zie")
            getNavGraph().setStartDestination(R.id.welcome)
            getAnalytics().logEvent("shared_prefs_process_started",null)
        }
        // The start destination has to be chosen before this call, because the graph is applied as
        // it is now.
        navController.value.setGraph(getNavGraph(),null)
    }

}
