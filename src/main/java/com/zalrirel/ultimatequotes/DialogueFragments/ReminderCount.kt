/*
 * Tells the user a count limit has been reached and offers an upgrade to premium. onCreateView
 * inflates the binding, onViewCreated fills the image and text and wires the buttons, and onResume
 * sizes the window. Both buttons set the activity-scoped BooleanViewModel's enabled value to true.
 * Closing the dialog, and every view teardown, sets AppCounters.adsEnabled to false.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.content.Intent
import android.content.res.Resources
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.core.AppCounters
import ui.binding.UqDialogueBinding
import ui.viewmodel.BooleanViewModel
import com.bumptech.glide.Glide
import com.zalrirel.ultimatequotes.Activities.NewPremium
import com.zalrirel.ultimatequotes.R

class ReminderCount : DialogFragment() {

    private var _binding: UqDialogueBinding? = null


    /**
     * Valid only between onCreateView and onDestroyView; accessing it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onResume() {
        // Multiplying before dividing keeps the integer math from truncating: a 1080 px screen
        // gives 1080 * 6 / 7 = 925 px, while 6 / 7 alone would be 0.
        val width = Resources.getSystem().displayMetrics.widthPixels

        Log.d("Dialog", "On Resume Called")
        dialog?.window?.let { window ->
            window.setLayout((width * 6 / 7), LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        Glide
            .with(requireContext())
            .load(R.drawable.countlimit)
            .into(binding.image)

        // The ViewModel is scoped to the activity, so setting enabled here reaches observers in
        // the host activity after the dialog closes.
        val viewModel = ViewModelProvider(requireActivity()).get(BooleanViewModel::class.java)

        binding.actionButton.apply {
            text = requireContext().getString(R.string.upgrade_premium)

            // The dialog is dismissed before NewPremium is started, and the shared flag is set in
            // between.
            setOnClickListener {
                dismiss()
                viewModel.enabled.value = true
                requireContext().startActivity(Intent(context, NewPremium::class.java))
            }
        }

        binding.closeButton.setOnClickListener {
            AppCounters.adsEnabled = false
            viewModel.enabled.value = true
            dismiss()
        }

        binding.dialogueText.text= requireContext().getString(
            R.string.lock_screen_count_limit_text,
            requireContext().getString(R.string.quote_counts_fourth)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = UqDialogueBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Because this runs on every view teardown, any way of closing the dialog leaves
        // adsEnabled false.
        AppCounters.adsEnabled = false
    }
}
