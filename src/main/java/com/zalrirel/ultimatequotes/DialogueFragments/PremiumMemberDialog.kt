/*
 * Fills the billing dialog with a verification-success image, message and positive button label.
 * The action button starts MainActivity.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.dialog.BillingDialog
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.R
import com.bumptech.glide.Glide

class PremiumMemberDialog : BillingDialog() {
    override fun setupContent(
        actionButton: Button,
        dialogueText: TextView,
        dialogueImage: ImageView
    ) {

        Glide
            .with(requireContext())
            .load(R.drawable.verification_success_img)
            .into(dialogueImage)

        dialogueText.text = getString(R.string.verification_success)
        actionButton.text = getString(R.string.positive_button)

    }

    override fun onActionClicked() {
        // No intent flags are set, so MainActivity is started like any plain activity launch from
        // this fragment's context.
        requireContext().startActivity(Intent(context, MainActivity::class.java))
    }
}
