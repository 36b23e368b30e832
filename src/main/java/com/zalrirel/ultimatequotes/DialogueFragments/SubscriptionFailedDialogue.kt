/*
 * Fills a BillingDialog with a payment-problem image, the verification_problem text and the
 * positive button label, and opens MainActivity when the action is clicked.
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

class SubscriptionFailedDialogue : BillingDialog() {
    override fun onActionClicked() {
        // A plain intent with no flags, so MainActivity opens on top of the current task.
        startActivity(Intent(requireContext(),MainActivity::class.java))
    }

    override fun setupContent(actionButton: Button, dialogueText: TextView, dialogueImage: ImageView) {
        Glide.with(requireContext()).load(R.drawable.payment_problem_img).into(dialogueImage)
        dialogueText.text = getString(R.string.verification_problem)
        actionButton.text = getString(R.string.positive_button)
    }

}
