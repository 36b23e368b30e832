/*
 * Shows a centered dialog with a swipe hint: a looping gif and a short text. When its view is
 * created it stores a flag in FactsPreferences recording that the dialog was shown. The binding is
 * inflated in onCreateView and then wired in onViewCreated. Each onResume resizes the window to
 * six sevenths of the screen width and gives it a transparent background.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.DialogFragment

import ui.binding.ImageCardBinding
import app.prefs.FactsPreferences
import com.bumptech.glide.Glide

import com.zalrirel.ultimatequotes.R

class SwipeDialog : DialogFragment() {

    private val prefsHelper: FactsPreferences by lazy {
        FactsPreferences(requireContext())
    }


    override fun onResume() {
        super.onResume()
        // Uses the system display metrics. For example, a width of 1080 px gives 1080 * 6 / 7 =
        // 925 px, since integer division drops the .7.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        Log.d("Dialog", "On Resume Called")

        // The width is set in onResume because the dialog's window exists only after the dialog
        // has been created.
        dialog?.window?.setLayout(screenWidth * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT)
        // A transparent window background leaves only the card layout visible.
        dialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The flag is set as soon as the view exists, so it is recorded however the dialog is
        // later closed.
        prefsHelper.getPrefs().putBoolean("is_swipe_dialog_show", true)

        // Each control gets its own listener instance, and the only difference between them is the
        // state value.
        binding.swipeClose.setOnClickListener(SwipeClickListener(this,0))
        binding.swipeDialogButton.setOnClickListener(SwipeClickListener(this,1))
        binding.swipeText.text = getString(R.string.swipe_to_get_inspired)

        Glide.with(requireContext()).asGif().load(R.drawable.swipe_gif).into(binding.swipeGifImg)



    }


    private var _binding : ImageCardBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ImageCardBinding.inflate(inflater, container, false).also { _binding = it }.root
    }


    // Both the close icon and the button only dismiss the dialog
    class SwipeClickListener(private val swipeDialog: SwipeDialog, private val listenerState: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Any state other than 0 falls into the else branch.
            when(listenerState) {
                0 -> {
                    swipeDialog.dismiss()
                }
                else -> {
                    swipeDialog.dismiss()
                }
            }
        }

    }


}
