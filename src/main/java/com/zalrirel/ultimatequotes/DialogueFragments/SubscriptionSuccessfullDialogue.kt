/*
 * Fills a BillingDialog with a success image, the verification_success text and the positive
 * button label. Its action opens MainActivity.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import app.dialog.BillingDialog
import com.bumptech.glide.Glide

import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.R

class SubscriptionSuccessfullDialogue : BillingDialog() {
    override fun onActionClicked() {
        // The nullable context is passed here, but requireContext has already confirmed the
        // fragment is attached, so it is non-null at this point.
        requireContext().startActivity(Intent(context,MainActivity::class.java))
    }

    override fun setupContent(actionButton: Button, dialogueText: TextView, dialogueImage: ImageView) {
        Glide.with(requireContext()).load(R.drawable.verification_success_img).into(dialogueImage)
        dialogueText.text = getString(R.string.verification_success)
        actionButton.text = getString(R.string.positive_button)
    }

}
