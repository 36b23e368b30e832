/*
 * Abstract billing dialog that inflates a fixed layout, checks that each required child view
 * exists and passes the action button, text and image to a subclass through setupContent so the
 * subclass can fill them. The lifecycle methods run in a set order: onCreateView builds the
 * binding, onViewCreated wires both buttons to BillingDialogClickListener and then calls
 * setupContent, onResume sizes the window, and onDestroyView drops the binding. Every binding!!
 * access relies on running between onCreateView and onDestroyView.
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
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BillingDialogueLayoutBinding
import com.zalrirel.ultimatequotes.R
import androidx.fragment.app.DialogFragment

abstract class BillingDialog : DialogFragment() {
    /**
     * Holds the views found in onCreateView. It is null before that call and after onDestroyView,
     * so any binding!! outside that span throws.
     */
    var binding: BillingDialogueLayoutBinding? = null

    /**
     * Runs from the click listener just before dismiss, so the dialog is still attached while it
     * runs.
     */
    abstract fun onActionClicked()
    /**
     * Receives the views from the binding during onViewCreated. The no-action button is not among
     * the arguments.
     */
    abstract fun setupContent(
        actionButton: Button,
        dialogueText: TextView,
        dialogueImage: ImageView
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Index 0 only calls dismiss. Index 1 calls onActionClicked first, then dismiss.
        binding!!.closeButton.setOnClickListener(BillingDialogClickListener(0, owner = this))
        binding!!.actionButton.setOnClickListener(BillingDialogClickListener(1, owner = this))

        // Needs binding to have been built by onCreateView, otherwise binding!! throws. The listeners are
        // attached before the content is filled in.
        setupContent(
            actionButton = binding!!.actionButton,
            dialogueText = binding!!.dialogueText,
            dialogueImage = binding!!.dialogueImage
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.billing_dialogue_layout, container, false)
        // id reported if a lookup fails
        var i = R.id.action_button
        // The lookups are nested so that the first missing view stops the chain while i still
        // names it. For example, if the image is missing, i holds R.id.dialogue_image and the
        // exception reports that resource name.
        val actionButton = view.findViewById(R.id.action_button) as Button?
        if (actionButton != null) {
            i = R.id.dialogue_close_icon
            val closeButton = view.findViewById(R.id.dialogue_close_icon) as ImageButton?
            if (closeButton != null) {
                i = R.id.dialogue_image
                val iconView = view.findViewById(R.id.dialogue_image) as android.widget.ImageView?
                if (iconView != null) {
                    i = R.id.dialogue_text
                    val titleText = view.findViewById(R.id.dialogue_text) as TextView?
                    if (titleText != null) {
                        i = R.id.no_action_button
                        val noActionButton = view.findViewById(R.id.no_action_button) as Button?
                        if (noActionButton != null) {
                            // The cast assumes the layout's top element is a ConstraintLayout. Any
                            // other root type throws ClassCastException here.
                            binding = BillingDialogueLayoutBinding(
                                view as ConstraintLayout,
                                actionButton,
                                closeButton,
                                iconView,
                                titleText,
                                noActionButton
                            )
                            // Touches outside the dialog cancel it here. BillingProgressDialog turns
                            // this off.
                            dialog?.setCanceledOnTouchOutside(true)
                            return binding!!.root
                        }
                    }
                }
            }
        }
        val resourceName = view.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so clearing the binding here stops it from holding
        // destroyed views.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val metrics = Resources.getSystem().displayMetrics
        // Resources.getSystem metrics describe the whole display. The width is six sevenths of it
        // with integer division, so 1080 px gives 6480 / 7 = 925 px, and the height wraps the
        // content. The transparent background removes the window's default frame so only the
        // layout's own drawing shows.
        dialog?.window?.setLayout(metrics.widthPixels * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
