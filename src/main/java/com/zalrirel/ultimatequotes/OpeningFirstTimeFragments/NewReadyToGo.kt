/*
 * Final onboarding screen: it inflates a view binding, sets the title and button text, and picks
 * an info message from the overlay-permission state. Pressing the button marks preferences
 * completed and logs an analytics event while an activity is attached. It then starts MainActivity
 * with a preferences_created extra and CLEAR_TOP, and finishes the current activity. The binding
 * is non-null only between onCreateView and onDestroyView, and onViewCreated relies on that with
 * !!.
 */
package com.zalrirel.ultimatequotes.OpeningFirstTimeFragments

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.firebase.AnalyticsLogger
import app.prefs.FactsPreferences
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.R
import ui.binding.FragmentNewReadyToGoBinding

class NewReadyToGo : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the
     * destroyed view hierarchy between view lifecycles.
     */
    private var binding: FragmentNewReadyToGoBinding? = null
    private val analyticsLazy = lazy { AnalyticsLogger(requireContext()) }
    private val preferencesLazy = lazy { FactsPreferences(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return FragmentNewReadyToGoBinding.inflate(
            inflater,
            container,
            false
        ).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            theQuestion.fragmentTitle.text = getString(R.string.ready_to_go_title)
            continueButton.theContinue.text = getString(R.string.opening_first_time_begin_button)
            continueButton.theContinue.setOnClickListener {
                preferencesLazy.value.prefs["isPreferenceCompleted"] = true

                if (activity != null) {
                    val bundle = Bundle()
                    bundle.putString("source", "OFT")
                    analyticsLazy.value.logEvent("Prefs_Done_Opening_App", bundle)
                }

                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("preferences_created", true)
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are cleared instead of a second copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                // Finishing the hosting onboarding activity keeps Back from returning to it after
                // MainActivity opens.
                requireActivity().finish()
            }

            // On Q and later the text depends on whether overlays are allowed
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // Without the overlay permission the message describes notifications instead;
                // below Q the reminders text is always used.
                if (Settings.canDrawOverlays(activity)) {
                    if (activity != null) {
                        readyToGoInfo2.text = resources.getString(R.string.ready_to_go_fact_reminders)
                    }
                } else {
                    if (activity != null) {
                        readyToGoInfo2.text = resources.getString(R.string.ready_to_go_notification)
                    }
                }
            } else {
                if (activity != null) {
                    readyToGoInfo2.text = resources.getString(R.string.ready_to_go_fact_reminders)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
