/*
 * Shows a bottom sheet whose title, text and main action depend on whether the rating reaches five
 * stars. onViewCreated reads the arguments first and then wires the buttons. Each button runs its
 * action, reports to exactly one subclass hook and dismisses the sheet. A five-star action leads
 * to the store review, and a lower one leads to an e-mail.
 */
package app.modules.rateus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.rateus.view.RateUsDialogBinding
import app.util.EmailSender
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.review.ReviewManagerFactory
import com.zalrirel.ultimatequotes.R

/**
 * The rate-us bottom sheet for the stars the user gave ([rateValue], set by [readArguments]): five
 * stars ask for a store review (the in-app review flow when [inAppReviewEnabled], else the store
 * page), fewer ask for feedback by e-mail. The subclass makes [binding] and hears each outcome.
 */
abstract class RateUsDialogFragment : BottomSheetDialogFragment() {
    /**
     * The subclass must set this before onViewCreated, which dereferences it with !!.
     */
    var binding: RateUsDialogBinding? = null
    var inAppReviewEnabled = false
    /**
     * Compared against 5f, so 4.5 counts as below five and 5.0 counts as five.
     */
    var rateValue = 0f
    var ratingIndex = -1

    abstract fun readArguments()
    abstract fun onRateUsShown()
    abstract fun onRateFiveAction()
    abstract fun onRateFiveNoAction()
    abstract fun onRateBelowFiveAction()
    abstract fun onRateBelowFiveNoAction()
    abstract fun onReviewAccepted()
    abstract fun onReviewCancelled()

    /**
     * Gives the sheet the app's bottom-sheet dialog style.
     */
    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must come first, because the branch below reads the rateValue and, later, the
        // inAppReviewEnabled that it sets.
        readArguments()
        val five = rateValue >= 5f
        binding!!.run {
            titleView.setText(if (five) R.string.rate_us_five_title else R.string.rate_us_below_five_title)
            textView.setText(if (five) R.string.rate_us_five_text else R.string.rate_us_below_five_text)
            actionButton.setText(if (five) R.string.rate_us_five_action else R.string.rate_us_below_five_action)
            noButton.setText(R.string.rate_us_no_action)
            actionButton.setOnClickListener {
                if (five) askForReview() else sendFeedback()
                // The hook runs once the action has started, whether or not the review or e-mail
                // goes through.
                if (five) onRateFiveAction() else onRateBelowFiveAction()
                dismiss()
            }
            // The no and close buttons share one listener, so closing the sheet counts the same as
            // declining.
            val noAction = View.OnClickListener {
                if (five) onRateFiveNoAction() else onRateBelowFiveNoAction()
                dismiss()
            }
            noButton.setOnClickListener(noAction)
            closeButton.setOnClickListener(noAction)
        }
        // Called only after every button is wired.
        onRateUsShown()
    }

    private fun askForReview() {
        val activity = requireActivity()
        // Without in-app review, the store page for this package opens through a plain ACTION_VIEW
        // intent.
        if (!inAppReviewEnabled) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
            return
        }
        val reviewManager = ReviewManagerFactory.create(activity)
        // The review flow is requested asynchronously and may finish after the sheet is dismissed.
        // On success it is launched, and onReviewAccepted fires when the launch task completes,
        // whatever its outcome. A failed request reports onReviewCancelled instead.
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result).addOnCompleteListener { onReviewAccepted() }
            } else {
                onReviewCancelled()
            }
        }
    }

    private fun sendFeedback() {
        // Opens an e-mail to the feedback address with the feedback subject, both read from string
        // resources.
        EmailSender(requireActivity()).sendEmail(getString(R.string.feedback_subject), arrayOf(getString(R.string.feedback_email)))
    }
}
