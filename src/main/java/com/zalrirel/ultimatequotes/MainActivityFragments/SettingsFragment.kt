package com.zalrirel.ultimatequotes.MainActivityFragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.feed.SettingsHeaderBinder
import app.quote.action.ToolbarHelper
import app.reward.RewardDialogHolder
import com.zalrirel.ultimatequotes.Activities.OpeningFirstTime
import com.zalrirel.ultimatequotes.R

/**
 * The settings tab: the default-preference keys the feeds and the widget read (no_author: show
 * quotes that have no author; widget_intervals: "day" or "manuel"; theme_background: the widget
 * over the theme image), the blocked authors, the lock-screen settings (the onboarding steps
 * again), premium, and the share header that SettingsHeaderBinder fills by reward state.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    /** Hands this fragment to SettingsHeaderBinder. */
    class RewardsHelperProvider(@JvmField val fragment: SettingsFragment)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
        /**
         * A key missing from root_preferences makes findPreference return null, and that item
         * simply gets no listener.
         */
        onClick("blocked_authors") { findNavController().navigate(R.id.blockedAuthorsFragment) }
        onClick("lock_screen_settings") {
            // The extra lets the onboarding screen know it was opened from settings.
            startActivity(Intent(requireContext(), OpeningFirstTime::class.java).putExtra("comeFromPreference", true))
        }
        onClick("premium") { findNavController().navigate(R.id.action_navigation_settings_to_newPremium) }
    }

    private fun onClick(key: String, action: () -> Unit) {
        findPreference<Preference>(key)?.setOnPreferenceClickListener {
            // Returning true marks the click as handled.
            action()
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the fragment's view already exists.
        ToolbarHelper(requireActivity(), this).setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // again on coming back from the share sheet, so a share made shows the claim header
        RewardDialogHolder(requireContext(), SettingsHeaderBinder(RewardsHelperProvider(this))).showRewardState()
    }

    /** The share-reward header. */
    fun getSharePref(): Preference? = findPreference("share_app")

    /** Shares the app's motto and link through the share sheet. */
    fun shareApp() {
        // The recommendation string is filled with two arguments: the motto and the app link.
        val text = getString(R.string.recommendation, getString(R.string.app_motto), getString(R.string.quotes_dynamic_link))
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // createChooser shows the app picker every time instead of reusing a default app.
        startActivity(Intent.createChooser(send, getString(R.string.share)))
    }

    companion object {
        @JvmField
        val zeroFlag = 0
    }
}
