/*
 * Progress dialog showing a spinner-style bar with a fixed progress message, which touches outside
 * the window do not close. onCreateView inflates the layout, checks both required views and builds
 * the binding. onViewCreated then sets the message text, and onResume sizes the window to six
 * sevenths of the screen width with a transparent background. onDestroyView clears the binding, so
 * the text must only be set between these two calls.
 */
package app.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.binding.BillingProgressLayoutBinding
import com.google.android.material.card.MaterialCardView
import com.zalrirel.ultimatequotes.R
import androidx.fragment.app.DialogFragment

class BillingProgressDialog : DialogFragment() {
    var binding: BillingProgressLayoutBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreateView having built the binding; otherwise binding!! throws.
        binding!!.billingProgressText.setText(getString(R.string.progress))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.billing_progress_layout, container, false)
        // id reported if a lookup fails
        var i = R.id.billing_progressBar
        // Nested lookups leave i naming the first missing view, so the exception reports, for
        // example, billing_progress_text when only the text is absent.
        val messageProgress = view.findViewById(R.id.billing_progressBar) as ProgressBar?
        if (messageProgress != null) {
            i = R.id.billing_progress_text
            val messageText = view.findViewById(R.id.billing_progress_text) as TextView?
            if (messageText != null) {
                // The root cast assumes the layout's top element is a MaterialCardView.
                binding = BillingProgressLayoutBinding(
                    view as MaterialCardView,
                    messageProgress,
                    messageText
                )
                // This only affects touches outside the window. Cancelling by back press is
                // governed separately by the fragment's cancelable setting.
                dialog?.setCanceledOnTouchOutside(false)
                return binding!!.root
            }
        }
        val resourceName = view.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val metrics = Resources.getSystem().displayMetrics
        dialog?.window?.setLayout(metrics.widthPixels * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
