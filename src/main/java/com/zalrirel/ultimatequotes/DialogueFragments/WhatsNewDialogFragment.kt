/*
 * Shows a "what's new" card with an image, text from the remote config key whats_new_message, and
 * two buttons. Both buttons go through ButtonClickListener to dismissAndSuppress, which closes the
 * dialog and writes a false flag. The window is sized in onStart, once the dialog exists. The view
 * binding only lives between onCreateView and onDestroyView.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.DialogFragment
import ui.binding.UqDialogueBinding
import app.firebase.RemoteConfigManager
import app.update.AnalyticsHolder
import com.bumptech.glide.Glide
import com.zalrirel.ultimatequotes.R

class WhatsNewDialogFragment : DialogFragment() {
    /**
     * Lazy, so requireContext runs on first use, after the fragment is attached.
     */
    private val prefs: Lazy<AnalyticsHolder> = lazy { AnalyticsHolder(requireContext()) }

    private val remoteConfig: Lazy<RemoteConfigManager> = lazy(RemoteConfigFactory)

    private var _binding: UqDialogueBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and any read outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = UqDialogueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        Glide.with(requireContext()).load(R.drawable.new_quotes_img).into(binding.image)

        binding.actionButton.run {
            text = context.getString(R.string.check_out)
            setOnClickListener(ButtonClickListener(0, this@WhatsNewDialogFragment))
        }

        binding.dialogueText.text = remoteConfig.value.getString("whats_new_message")
        binding.closeButton.setOnClickListener(ButtonClickListener(1, this))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // The width is six sevenths of the screen width. For example, 1080 px gives 6480 / 7 =
            // 925 with integer division.
            setLayout((Resources.getSystem().displayMetrics.widthPixels * 6 / 7), WindowManager.LayoutParams.WRAP_CONTENT)
            // A transparent window background leaves only the inflated layout visible.
            setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        }
    }

    fun dismissAndSuppress() {
        dismiss()
        // prefs may be created here for the first time. dismiss removes the fragment
        // asynchronously, so requireContext still works.
        prefs.value.run { analytics.putBoolean("update_message_mush_shown", false) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
