/*
 * Supplies the texts, animated guide and navigation for a permission screen built on
 * PermissionFragment. setupTexts copies the onboarding-completed flag from FactsPreferences and
 * two string resources into fields the base class reads. The preferences object is built lazily on
 * first use, because requireContext only succeeds once the fragment is attached. The guide GIF is
 * chosen along two axes: API 30 and above versus below, and night versus day UI mode. Continue and
 * Skip both lead to readyToGo behind the same current-destination guard.
 */
package com.zalrirel.ultimatequotes.OpeningFirstTimeFragments

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import app.lockscreen2.PermissionFragment
import app.prefs.FactsPreferences
import com.zalrirel.ultimatequotes.R

class LockScreenPermissionNew : PermissionFragment() {
    private val preferencesLazy = lazy { FactsPreferences(requireContext()) }

    override fun setupTexts() {
        preferenceCompleted = preferencesLazy.value.isPreferenceCompleted
        permissionDeniedText = getString(R.string.permission_denied_text)
        permissionRequiredText = getString(R.string.permission_required_text)
    }

    override fun setupPermissionGif(permissionGif: ImageView) {
        Log.d(logTag, "Android Version : ${Build.VERSION.SDK_INT}")
        if (Build.VERSION.SDK_INT >= 30) {
            Log.d(logTag, "Android Version above R ")

            // Masking uiMode keeps only the night bits, so UI_MODE_NIGHT_NO or
            // UI_MODE_NIGHT_UNDEFINED both pick the day image.
            val resId =
                if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    R.drawable.permission_android_r
                } else {
                    R.drawable.permission_android_r_day
                }
            Glide.with(requireContext()).asGif().load(resId).into(permissionGif)
        } else {
            Log.d(logTag, "Android Version below R ")

            val resId =
                if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    R.drawable.permission_android_q
                } else {
                    R.drawable.permission_android_q_day
                }
            Glide.with(requireContext()).asGif().load(resId).into(permissionGif)
        }
    }

    override fun onContinue() {
        if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.lockScreenPermissionNew) {
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_lockScreenPermissionNew_to_readyToGo, Bundle(), null)
        }
    }

    override fun onSkip() {
        // The guard keeps a second tap, arriving after navigation has already left this
        // destination, from calling an action that is no longer valid.
        if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.lockScreenPermissionNew) {
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_lockScreenPermissionNew_to_readyToGo, Bundle(), null)
        }
    }
}
