/*
 * Fills in the text, image and navigation for an onboarding screen built on
 * LockScreenInfoFragment, which decides when each hook runs. Both navigation hooks first check
 * that the current destination is still lockScreenInfo3. A repeated call after the screen has
 * moved on then does nothing, instead of trying an action the new destination lacks. Asking for
 * the overlay permission leads to the permission screen, and a granted permission goes straight to
 * readyToGo.
 */
package com.zalrirel.ultimatequotes.OpeningFirstTimeFragments

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import app.lockscreen2.LockScreenInfoFragment
import com.zalrirel.ultimatequotes.R

class LockScreenInfo : LockScreenInfoFragment() {
    override fun setupQuestionText(theTextView: TextView) {
        theTextView.text = getString(R.string.lock_screen_info_fragment_text)
    }

    override fun setupInfoImage(lockScreenInfoImg: ImageView) {
        // Glide loads and decodes the drawable asynchronously rather than inline on this call.
        Glide.with(requireContext()).load(R.drawable.lockscreenphoto_with_author).into(lockScreenInfoImg)
    }

    override fun requestOverlayPermission() {
        if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.lockScreenInfo3) {
            NavHostFragment.findNavController(this)
                .navigate(
                    R.id.action_lockScreenInfo3_to_lockScreenPermissionNew,
                    Bundle(),
                    null
                )
        }
    }

    override fun onPermissionGranted() {
        if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.lockScreenInfo3) {
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_lockScreenInfo3_to_readyToGo, Bundle(), null)
        }
    }
}
