/*
 * Tells the user about a subscription payment problem and sends them to the store to resolve it.
 * setupContent fills the image, message and button views that BillingDialog supplies. The action
 * click opens a view intent built from a deep-link string resource.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.dialog.BillingDialog
import app.navargs.PaymentProblemDialogueFragmentArgs
import com.bumptech.glide.Glide
import com.zalrirel.ultimatequotes.R

class PaymentProblemDialogueFragment : BillingDialog() {

    /**
     * Read from the navigation arguments on first use; requireArguments throws if the fragment has
     * no arguments.
     */
    private val subscriptionId by lazy {
        PaymentProblemDialogueFragmentArgs.fromBundle(requireArguments()).subscriptionId
    }

    override fun setupContent(
        actionButton: Button,
        dialogueText: TextView,
        dialogueImage: ImageView
    ) {
        Glide
            .with(requireContext())
            .load(R.drawable.payment_problem_img)
            .into(dialogueImage)

        dialogueText.text = getString(R.string.payment_problem_text)
        actionButton.text = getString(R.string.go_to_store_button)
    }

    override fun onActionClicked() {
        Log.d("Billing","Handling Button Click")

        // The format arguments go in this order: subscription id first, then the application
        // package name. The URI is opened with ACTION_VIEW.
        requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
            resources
                .getString(R.string.play_store_subs_deep_link, subscriptionId, requireContext().applicationContext.packageName)
        )))
    }
}
