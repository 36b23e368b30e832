/*
 * Abstract dialog showing a timed offer: a title, body text, an image loaded from a URL and a
 * countdown of hours, minutes and seconds with matching progress bars. Callers set the public
 * offer fields before the view is created, because onViewCreated reads them once. onCreateView
 * checks every required view and builds the binding. onViewCreated starts a CountDownTimer only
 * while the offer window is active, records bargain campaigns in BillingPreferences, fills the
 * content and wires SpecialOfferClickListener. onDestroyView clears the binding and cancels a
 * started timer, and subclasses only supply the activity the action button opens.
 */
package app.dialog

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.billing.BillingPreferences
import app.ui.binding.SpecialOfferDialogueBinding
import com.bumptech.glide.Glide
import com.zalrirel.ultimatequotes.R
import androidx.fragment.app.DialogFragment

abstract class SpecialOfferDialog : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. The timer callbacks also dereference
     * it with !!.
     */
    var binding: SpecialOfferDialogueBinding? = null
    /**
     * Assigned only when the offer is active during onViewCreated; otherwise it keeps its previous
     * value.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * This class sets it to true and never clears it.
     */
    var timerStarted: Boolean = false
    /**
     * Written to preferences only when it is non-null and isBargainOffer is true.
     */
    var campaignId: Int? = null
    var offerTitle: String = ""
    var offerText: String = ""
    /**
     * Passed to Glide as given. A failed load shows the general_special_offer drawable.
     */
    var offerImageUrl: String = ""
    /**
     * Activity class launched by the action button, and only for bargain offers.
     */
    abstract fun getTargetActivity(): Class<out Activity>

    /**
     * Chooses between launching the target activity plus recording the campaign, and a plain OK
     * button that only dismisses.
     */
    var isBargainOffer: Boolean = false
    /**
     * Compared directly with System.currentTimeMillis, so it is in the same epoch milliseconds.
     */
    var startTimeMillis: Long = 0
    var durationMillis: Long = 0

    /**
     * Lazy, so requireContext runs on first use in onViewCreated, when the fragment is attached,
     * and not at construction.
     */
    val billingHelper by lazy { BillingPreferences(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For example, a start of 1,000,000 ms and a duration of 7,200,000 ms give an end of
        // 8,200,000 and 7200 s, so the hours bar max is 2. Any duration under one hour gives a max
        // of 0.
        val endTime = startTimeMillis + durationMillis
        val totalDurationSecs = durationMillis / 1000
        val totalDurationHours = (totalDurationSecs / 3600).toInt()
        binding!!.hoursBar.max = totalDurationHours
        // Minutes and seconds only reach 59, so these bars never show as completely full.
        binding!!.minsBar.max = 60
        binding!!.secsBar.max = 60

        val currentTime = System.currentTimeMillis()

        // Show the countdown only while the offer is active.
        if (startTimeMillis + 1 <= currentTime && endTime > currentTime) {
            // Counts down only the remaining time, from now to the end, with a tick every 1000 ms.
            countDownTimer = object : CountDownTimer(endTime - currentTime, 1000) {

                override fun onTick(millisUntilFinished: Long) {

                    // For example, 3,725,400 ms left gives 3725 s, then 1 hour, (3725 - 3600) / 60
                    // = 2 minutes and 3725 - 3600 - 120 = 5 seconds.
                    val secondsRemaining = millisUntilFinished / 1000

                    val hours = (secondsRemaining / 3600).toInt()
                    val minutes = (secondsRemaining - hours * 60 * 60) / 60
                    val seconds = (secondsRemaining - hours * 60 * 60 - minutes * 60)

                    // The remaining time never exceeds the duration, so hours stays within the
                    // hours bar max set above.
                    binding!!.hoursBar.progress = hours
                    binding!!.minsBar.progress = minutes.toInt()
                    binding!!.secsBar.progress = seconds.toInt()

                    // Values are shown without zero padding, such as "5". Only onFinish writes
                    // "00".
                    binding!!.countDownHours.setText(hours.toString())
                    binding!!.countDownMins.setText(minutes.toString())
                    binding!!.countDownSecs.setText(seconds.toString())
                }

                // When the countdown reaches zero, it shows zeros and then closes the dialog
                // itself.
                override fun onFinish() {
                    binding!!.countDownHours.setText("00")
                    binding!!.countDownMins.setText("00")
                    binding!!.countDownSecs.setText("00")

                    dismiss()
                }
            }
            countDownTimer!!.start()
            // onDestroyView checks this flag before countDownTimer!!. Outside the active window the timer is
            // never created and stays null.
            timerStarted = true
        }

        // A bargain offer records its campaign. Any other offer relabels the action button, which
        // then only dismisses.
        if (isBargainOffer) {
            // Record that the campaign has appeared on the home screen.
            campaignId?.let {
                (billingHelper.preferences).putInt("special_campaign_appeared_in_home", it)
            }
        } else {
            binding!!.specialOfferActionButton.text = "OK"
        }

        binding!!.specialOfferTitle.setText(offerTitle)
        binding!!.specialOfferText.setText(offerText)

        // Glide loads in the background and shows general_special_offer both while loading and
        // when the load fails.
        Glide.with(requireContext())
            .load(offerImageUrl)
            .placeholder(R.drawable.general_special_offer)
            .error(R.drawable.general_special_offer)
            .into(binding!!.badgeView)


        // Index 0 only dismisses. Index 1 may launch the target activity before dismissing.
        binding!!.iconView.setOnClickListener(SpecialOfferClickListener(0, owner = this))
        binding!!.specialOfferActionButton.setOnClickListener(SpecialOfferClickListener(1, owner = this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.special_offer_dialogue, container, false)
        // id reported if a lookup fails
        var i = R.id.close_icon
        // The nested chain stops at the first missing view with i naming it. For example, a
        // missing hours bar reports hours_bar. The guidelines are looked up only so they can be
        // passed to the binding.
        val closeIcon = view.findViewById(R.id.close_icon) as ImageView?
        if (closeIcon != null) {
            i = R.id.count_down_container
            val countDownContainer = view.findViewById(R.id.count_down_container) as ConstraintLayout?
            if (countDownContainer != null) {
                i = R.id.count_down_hours
                val countDownHours = view.findViewById(R.id.count_down_hours) as TextView?
                if (countDownHours != null) {
                    i = R.id.count_down_mins
                    val countDownMins = view.findViewById(R.id.count_down_mins) as TextView?
                    if (countDownMins != null) {
                        i = R.id.count_down_secs
                        val countDownSecs = view.findViewById(R.id.count_down_secs) as TextView?
                        if (countDownSecs != null) {
                            i = R.id.guideline44
                            val guideline44 = view.findViewById(R.id.guideline44) as Guideline?
                            if (guideline44 != null) {
                                i = R.id.guideline49
                                val guideline49 = view.findViewById(R.id.guideline49) as Guideline?
                                if (guideline49 != null) {
                                    i = R.id.guideline52
                                    val guideline52 = view.findViewById(R.id.guideline52) as Guideline?
                                    if (guideline52 != null) {
                                        i = R.id.hours_bar
                                        val hoursBar = view.findViewById(R.id.hours_bar) as ProgressBar?
                                        if (hoursBar != null) {
                                            i = R.id.hours_identifier
                                            val hoursIdentifier =
                                                view.findViewById(R.id.hours_identifier) as TextView?
                                            if (hoursIdentifier != null) {
                                                i = R.id.mins_bar
                                                val minsBar = view.findViewById(R.id.mins_bar) as ProgressBar?
                                                if (minsBar != null) {
                                                    i = R.id.mins_identifier
                                                    val minsIdentifier =
                                                        view.findViewById(R.id.mins_identifier) as TextView?
                                                    if (minsIdentifier != null) {
                                                        i = R.id.seconds_identifier
                                                        val secondsIdentifier =
                                                            view.findViewById(R.id.seconds_identifier) as TextView?
                                                        if (secondsIdentifier != null) {
                                                            i = R.id.secs_bar
                                                            val secsBar =
                                                                view.findViewById(R.id.secs_bar) as ProgressBar?
                                                            if (secsBar != null) {
                                                                i = R.id.special_offer_action_button
                                                                val specialOfferActionButton =
                                                                    view.findViewById(R.id.special_offer_action_button) as Button?
                                                                if (specialOfferActionButton != null) {
                                                                    i = R.id.special_offer_image
                                                                    val specialOfferImage =
                                                                        view.findViewById(R.id.special_offer_image) as ImageView?
                                                                    if (specialOfferImage != null) {
                                                                        i = R.id.special_offer_text
                                                                        val specialOfferText =
                                                                            view.findViewById(R.id.special_offer_text) as TextView?
                                                                        if (specialOfferText != null) {
                                                                            i = R.id.special_offer_title
                                                                            val specialOfferTitle =
                                                                                view.findViewById(R.id.special_offer_title) as TextView?
                                                                            if (specialOfferTitle != null) {
                                                                                // The root cast assumes the layout's top element is
                                                                                // a ConstraintLayout.
                                                                                binding = SpecialOfferDialogueBinding(
                                                                                    view as ConstraintLayout,
                                                                                    closeIcon,
                                                                                    countDownContainer,
                                                                                    countDownHours,
                                                                                    countDownMins,
                                                                                    countDownSecs,
                                                                                    guideline44,
                                                                                    guideline49,
                                                                                    guideline52,
                                                                                    hoursBar,
                                                                                    hoursIdentifier,
                                                                                    minsBar,
                                                                                    minsIdentifier,
                                                                                    secondsIdentifier,
                                                                                    secsBar,
                                                                                    specialOfferActionButton,
                                                                                    specialOfferImage,
                                                                                    specialOfferText,
                                                                                    specialOfferTitle
                                                                                )
                                                                                return binding!!.root
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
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
        binding = null

        // Cancelling stops further onTick and onFinish calls, which would otherwise dereference
        // the now-null binding.
        if (timerStarted)
            countDownTimer!!.cancel()
    }

    override fun onResume() {
        super.onResume()
        val metrics = Resources.getSystem().displayMetrics
        // Same sizing as the other dialogs: six sevenths of the full display width, content height
        // and a transparent window background.
        dialog?.window?.setLayout(metrics.widthPixels * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
