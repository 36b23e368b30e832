package com.zalrirel.ultimatequotes.OpeningFirstTimeFragments

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.lockscreen.AlarmScheduler
import app.lockscreen2.PeriodFragment
import com.zalrirel.ultimatequotes.LockScreenTasks.ReminderAlarmBroadcast
import com.zalrirel.ultimatequotes.R

class QuotePeriodNew : PeriodFragment() {
    private val reminderIntentLazy = lazy {
        Intent(requireContext(), ReminderAlarmBroadcast::class.java).apply {
            // The action string identifies the alarm broadcast. The scheduler and the receiver
            // must agree on it exactly.
            action = "com.zalrirel.locscreen.ALARM"
        }
    }

    private val alarmSchedulerLazy = lazy {
        // The scheduler is built on first use and shares the same reminder intent.
        AlarmScheduler(requireContext(), reminderIntentLazy.value)
    }

    override fun setupViews() {
        title = getString(R.string.which_periods)
        continueButtonText = getString(R.string.fragment_action_button)
        informativeTextVisible = false
    }

    /** A card toggle: its change listener has stored it; the alarm is armed on continue. */
    override fun onPeriodsChanged() {
    }

    override fun onContinue() {
        // Arms the lock-screen alarm at the next of the periods now chosen.
        alarmSchedulerLazy.value.setNextAlarm()
        // The guard ensures the action is fired only from quotePeriodNew, even if the callback
        // repeats.
        if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.quotePeriodNew) {
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_quotePeriodNew_to_topicSelection, Bundle(), null)
        }
    }
}
