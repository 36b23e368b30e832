package com.zalrirel.ultimatequotes.MainActivityFragments

import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import app.quote.action.AuthorsLoader
import com.zalrirel.ultimatequotes.R

/**
 * The settings tab: the default-preference keys the feeds read (no_author: show quotes that have
 * no author).
 */
class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AuthorsLoader(requireActivity(), this).setupToolbar()
    }
}
