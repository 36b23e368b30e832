/*
 * A dialog fragment that shows a timed campaign offer with an hours, minutes and seconds
 * countdown. Subclasses fill the campaign fields in setRequiredVariables, for example through
 * setCampaignDetails, and onViewCreated calls it before copying those fields into the layout. The
 * countdown starts only when the current time is after startTime and before startTime plus
 * duration, and the dialog dismisses itself when the countdown ends. onDestroyView releases the
 * binding, cancels a started timer and resets BillingConfig.specialOfferShown.
 */
package com.zalrirel.billing.DialogueFragments

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent

import androidx.fragment.app.DialogFragment

import app.billing.BillingPreferences
import app.billing.BillingConfig
import app.ui.binding.SpecialOfferDialogueLocalBinding

abstract class BaseSpecialOfferRemote : DialogFragment() {

    /**
     * Thrown when a NullPointerException escapes the setup in onViewCreated.
     */
    inner class RequiredVariablesNotSet(message: String): Exception(message)

    var startTime : Long = 0
    var duration : Long = 0
    var endTime : Long = 0
    var campaignNo : Int = 0
    var isHome : Boolean = false
    var campaignTitle : String = ""
    var promotionAmount : String = ""
    private var _binding : SpecialOfferDialogueLocalBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; at any other time the non-null assertion
     * throws.
     */
    private val binding : SpecialOfferDialogueLocalBinding get() = _binding!!
    abstract fun setRequiredVariables()
    abstract fun getTargetActivity() : Class<out Activity>
    var countDownTimer : CountDownTimer? = null
    var timerStarted = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SpecialOfferDialogueLocalBinding.inflate(
            inflater,
            container,
            false
        )
        dialog?.setCanceledOnTouchOutside(true)
        return binding.root

    }

    override fun onResume() {
        super.onResume()
        // Uses the full system display width, so a 1080 px screen gives a dialog 925 px wide after
        // integer division.
        val width = Resources.getSystem().displayMetrics.widthPixels
        dialog?.window?.setLayout(
            width * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Lazy, so requireContext is only called on first use, which is after the fragment is
     * attached.
     */
    val tracker : BillingPreferences by lazy {
        BillingPreferences(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        try {
            // Must come first, because every later step reads the fields this call sets.
            setRequiredVariables()

            if(isHome) {
                tracker.preferences.putInt("remote_campaign_appeared_in_home", campaignNo)
            } else {
                binding.specialOfferActionButton.text = "OK"

            }
            binding.specialOfferText.text = campaignTitle
            binding.specialOfferPromotionAmount.text = promotionAmount

            endTime = startTime + duration
            val current = System.currentTimeMillis()

            // Sets the hours bar maximum to the campaign's whole hours: 7,200,000 ms gives 7200 s
            // and a maximum of 2.
            val durationInSeconds = (duration.toInt()/1000).toLong()
            val durationInHours = (durationInSeconds / 3600).toInt()

            binding.hoursBar.max = durationInHours
            binding.minsBar.max = 60
            binding.secsBar.max = 60
            // The countdown only runs while the campaign is active
            if((startTime+1 > current) || (endTime <= current)) {
            } else {
                // Counts down the time left until endTime and ticks once per second.
                countDownTimer = object : CountDownTimer(endTime - current, 1000){
                    override fun onTick(millisUntilFinished: Long) {
                        // Splits the remaining time into parts: 3,725,000 ms gives 3725 s, which
                        // is 1 hour, 125 s left, 2 minutes and 5 seconds.
                        val totalSeconds : Long = (millisUntilFinished.toInt()/1000).toLong()
                        val hours : Int = (totalSeconds / 3600).toInt()
                        val left : Long = totalSeconds - ((hours * 60) * 60)
                        val minutes = (left / 60).toInt()
                        val seconds : Int = (left - (minutes* 60)).toInt()

                        binding.hoursBar.progress = hours
                        binding.minsBar.progress = minutes
                        binding.secsBar.progress = seconds

                        binding.countDownHours.text = hours.toString()
                        binding.countDownMins.text = minutes.toString()
                        binding.countDownSecs.text = seconds.toString()
                    }

                    override fun onFinish() {
                        binding.countDownHours.text = "00"
                        binding.countDownMins.text = "00"
                        binding.countDownSecs.text = "00"
                        // Dismissing leads to onDestroyView, which cancels the timer and clears
                        // the shared flag.
                        dismiss()
                    }
                }
                countDownTimer!!.start()
                // onDestroyView reads this flag to decide whether to cancel the timer.
                timerStarted = true
            }
            binding.closeIcon.setOnClickListener {
                dismiss()
            }
            binding.specialOfferActionButton.setOnClickListener{
                // Only in home mode does the button open the target activity with the extra.
                // Otherwise it is labelled OK and just closes the dialog.
                if(isHome) {
                    val intent = Intent(activity, getTargetActivity())
                    intent.putExtra("cameFromBargainDialog",  true)
                    requireContext().startActivity(intent)
                }
                dismiss()
            }
        } catch (anex: NullPointerException){
            // A NullPointerException from anywhere in the setup, including binding access, is
            // reported as missing required variables.
            throw RequiredVariablesNotSet("Be sure you set all required variables with setRequiredVariables() method before the super method inside OnViewCreated")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Runs on every teardown path, so the shared flag is cleared whichever way the dialog
        // closed.
        BillingConfig.specialOfferShown = false
        if(timerStarted) {
            countDownTimer?.cancel()
        }
    }

    /**
     * Times are in milliseconds because onViewCreated compares them with System.currentTimeMillis.
     * Call this before onViewCreated reads the fields.
     */
    fun setCampaignDetails(
        campaignNo: Int,
        startDate: Long,
        duration: Long,
        isHome: Boolean,
        promotionAmount: String,
        campaign_title: String
    ) {
        this.campaignNo = campaignNo
        this.startTime = startDate
        this.duration = duration
        this.isHome = isHome
        this.promotionAmount = promotionAmount
        this.campaignTitle = campaign_title
    }

}
