package app.navargs

import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ui.binding.UqDialogueBinding
import com.bumptech.glide.Glide
import com.zalrirel.ultimatequotes.Activities.NewPremium
import com.zalrirel.ultimatequotes.R

/**
 * Base for upgrade prompts in the UqDialogueBinding layout, sized to six sevenths of the screen on
 * a transparent background. onViewCreated sets a fixed image and an upgrade label. The action
 * button dismisses the dialog and starts NewPremium, and the close button only dismisses. The
 * subclass's setupContent runs last. The binding is cleared in onDestroyView.
 */
abstract class UpgradeBaseDialog : DialogFragment() {

    protected var binding: UqDialogueBinding? = null

    override fun onResume() {
        super.onResume()
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth: Int = displayMetrics.widthPixels

        val params = dialog?.window

        // The dialog takes six sevenths of the screen width on a transparent background
        if (params != null) {
            // For example, a 720 px wide screen gives 720 * 6 / 7 = 617 px after integer division.
            params.setLayout(screenWidth * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        params?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(requireContext()).load(R.drawable.countlimit).into(binding!!.image)
        binding!!.actionButton.text = requireContext().getString(R.string.upgrade_premium)
        binding!!.actionButton.setOnClickListener {
            dismiss()
            requireContext().startActivity(Intent(context, NewPremium::class.java))
        }
        binding!!.closeButton.setOnClickListener {
            dismiss()

        }
        // Runs after the defaults are set, so a subclass can replace the image, label or
        // listeners.
        setupContent()

    }

    /**
     * Called once per view creation, when binding is non-null.
     */
    abstract fun setupContent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = UqDialogueBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the view binding after the view is destroyed; any later binding!! throws.
        binding = null
    }
}
