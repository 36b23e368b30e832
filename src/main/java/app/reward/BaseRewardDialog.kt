/*
 * Shows a two-choice reward dialog: subclasses fill in both reward cards and handle the claim,
 * while this class sizes the window and tracks which card is picked. The view binding exists only
 * from onCreateView until onDestroyView, and every listener reads it through the dialog. Card
 * clicks update selectedCard, and the claim button compares it with the two card roots to choose
 * which subclass callback runs.
 */
package app.reward

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.rewards.view.ShareRewardBinding
import com.google.android.material.card.MaterialCardView
import com.zalrirel.ultimatequotes.R

abstract class BaseRewardDialog:DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the listeners' non-null reads only hold
     * while the view exists.
     */
    var binding: ShareRewardBinding? = null
    /**
     * This holds the Lazy itself rather than a delegate, so callers go through .value, and the
     * first access needs an attached context.
     */
    val prefs =  lazy { RewardPrefs(requireContext()) }

    /**
     * Starts as the first card in onViewCreated, and each card tap replaces it; claiming compares
     * it by identity with each card root.
     */
    var selectedCard: MaterialCardView?= null

    abstract fun bindFirstReward(firstRewardImage: ImageView,
                         firstRewardTitle: TextView)

    abstract fun bindSecondReward(secondRewardImage: ImageView,
                          secondRewardTitle: TextView)

    abstract fun onFirstRewardClaimed()

    abstract fun onSecondRewardClaimed()

    override fun onResume() {
        super.onResume()
        // Integer math makes the width six sevenths of the physical screen: a 1080-pixel-wide
        // display gives 6480 / 7 = 925 pixels.
        val width = (Resources.getSystem().displayMetrics.widthPixels * 6 / 7)
        dialog?.window?.setLayout(width, FrameLayout.LayoutParams.WRAP_CONTENT)
        // A transparent window background leaves only the inflated layout visible around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?,): View? {
        binding = ShareRewardBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            shareText.text = getString(R.string.thanks_for_sharing, requireContext().applicationInfo.loadLabel(requireContext().packageManager))

            bindFirstReward(
                firstRewardImage = firstCard.topicUnlockImg,
                firstRewardTitle = firstCard.firstGiftTitle
            )

            bindSecondReward(
                secondRewardImage = secondCard.topicUnlockImg,
                secondRewardTitle = secondCard.firstGiftTitle
            )

            // The first card starts checked and selected, so claiming right away picks the first
            // reward.
            firstCard.root.apply {
                isChecked = true
                selectedCard = this
            }.setOnClickListener(CardSelectListener(0, firstCard.root,this@BaseRewardDialog))

            secondCard.root.apply {
                isChecked = false
            }.setOnClickListener(CardSelectListener(1, secondCard.root,this@BaseRewardDialog))

            dialogButtonLayout.root.text = "Get Reward"
            dialogButtonLayout.root.setOnClickListener(ClaimRewardListener(0,this@BaseRewardDialog))

            closeButton.setOnClickListener(ClaimRewardListener(1,this@BaseRewardDialog))
        }
    }

    // index 0: first card clicked, 1: second card clicked
    class CardSelectListener(private val index: Int,private var card: MaterialCardView, private val dialog: BaseRewardDialog) : View.OnClickListener {
        /**
         * Each branch checks its own card and unchecks the other, keeping exactly one of the two
         * checked.
         */
        override fun onClick(v: View?) {
            when(index) {
                0 -> {
                    card.isChecked = true
                    with(dialog.binding!!) {
                        secondCard.apply {
                            root.isChecked = false
                        }
                        dialog.selectedCard = card
                    }
                }
                1 -> {
                    card.isChecked = true
                    with(dialog.binding!!) {
                        firstCard.apply {
                            root.isChecked = false
                        }
                        dialog.selectedCard = card
                    }
                }
            }
        }

    }

    // index 0: claim button, 1: close button
    class ClaimRewardListener(private val index: Int, private val dialog: BaseRewardDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            when(index) {
                0 -> {
                    // The flag is written before the selected card is checked, so it is stored
                    // even when selectedCard matches neither card.
                    dialog.prefs.value.getPrefs().setBoolean("is_share_rewarded", true)
                    val selectedCard = dialog.selectedCard
                    with(dialog.binding!!) {
                        when (selectedCard) {
                            firstCard.root -> {
                                // The dialog is dismissed before the subclass callback runs, so
                                // the callback runs after the dismissal has been requested.
                                dialog.dismiss()
                                dialog.onFirstRewardClaimed()
                            }
                            secondCard.root -> {
                                dialog.dismiss()
                                dialog.onSecondRewardClaimed()
                            }
                        }
                    }
                }
                1 -> {
                    // Closing only dismisses the dialog and writes no preference.
                    dialog.dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        binding = null
    }

}
