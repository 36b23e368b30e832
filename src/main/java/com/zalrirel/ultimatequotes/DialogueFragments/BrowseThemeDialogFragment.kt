/*
 * Dialog that previews one theme, chosen by the themeId navigation argument, and offers to unlock
 * it by watching a rewarded video or upgrading to premium. The view is inflated in onCreateView;
 * onViewCreated then picks up the rewarded ad kept in the activity-scoped ItemViewModel, loads the
 * theme's drawable from its Realm record and sets the button texts. Clicks go through onClick,
 * which closes, shows or requests an ad, or opens the premium screen, and onResume resizes the
 * window on every return to the front.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import app.format.ThemeViewModel
import ui.binding.BrowseThemeLayoutBinding
import app.navargs.BrowseThemeAdListener
import app.navargs.BrowseThemeDialogFragmentArgs
import app.navargs.BrowseThemeRewardListener
import app.model.EmptyRecord
import app.realm.migration.RealmMigrationHelper
import ui.viewmodel.ItemViewModel
import com.bumptech.glide.Glide
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.Activities.NewPremium
import com.zalrirel.ultimatequotes.R
import io.realm.RealmQuery
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

class BrowseThemeDialogFragment : DialogFragment(), View.OnClickListener {

    private var _binding: BrowseThemeLayoutBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    @JvmField
    var themeViewModel: ThemeViewModel? = null
    @JvmField
    var themeId = 0

    var rewardedAd: com.google.android.gms.ads.rewarded.RewardedAd? = null

    @JvmField
    var isRewarded: Boolean = false

    @JvmField
    val viewModel = lazy { ViewModelProvider(requireActivity()).get(
        ItemViewModel::class.java) }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Null when the shared ItemViewModel holds no ad; the action button then asks for a load
        // instead of showing one.
        rewardedAd = viewModel.value.selectedItem.value

        themeViewModel = ViewModelProvider(requireActivity()).get(
            ThemeViewModel::class.java)

        val position = BrowseThemeDialogFragmentArgs.fromBundle(requireArguments()).position
        // themeId is the key for the Realm lookup below.
        themeId = BrowseThemeDialogFragmentArgs.fromBundle(requireArguments()).themeId

        val realm = RealmMigrationHelper(requireContext()).getRealmInstance()
        // The !! requires a theme record with this id; unlike the font dialog, there is no
        // fallback image here.
        val themeRecord = realm.where(EmptyRecord::class.java).equalTo("id", themeId).findFirst()!!

        // imageName is turned into a drawable id by name; getIdentifier returns 0 when no drawable
        // has that name.
        Glide.with(requireContext()).load(
            requireContext().resources.getIdentifier(
                themeRecord.imageName, "drawable",
                requireContext().packageName
            )
        ).into(binding.image)

        Log.d("MESAJLARIM", "Check if there is a video then start")

        binding.dialogueCloseIcon.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.actionButton.text = getString(R.string.watch_video)
        binding.noActionButton.setOnClickListener(this)
        binding.noActionButton.text = getString(R.string.upgrade_premium)

        binding.dialogueText.text = getString(R.string.set_this_theme)

        binding.noActionButton.visibility = View.VISIBLE


    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onClick(v: View?) {
        // Close icon dismisses, action button tries the ad, and anything else, noActionButton or a
        // null view, opens NewPremium.
        if (v != null && v.id == binding.dialogueCloseIcon.id) this@BrowseThemeDialogFragment.dismiss() else if (v != null && v.id == binding.actionButton.id) {

            // rewardedAd was captured in onViewCreated, so unless it is assigned again, this
            // branch depends on an ad having been ready when the dialog opened.
            if (rewardedAd != null) {
                Log.d("MESAJLARIM", "Show Admob Rewarded Clicked")
                // The ad listener is set first so it sees the events from the show() call that
                // follows.
                rewardedAd?.setFullScreenContentCallback(
                    BrowseThemeAdListener(
                        this@BrowseThemeDialogFragment
                    )
                )
                rewardedAd?.show(requireActivity(), BrowseThemeRewardListener(this@BrowseThemeDialogFragment))
                    ?: Log.d("TAG", "The rewarded ad wasn't ready yet.")
            } else {
                (requireActivity() as MainActivity).loadRewardedAd()
            }
        }
        else startActivity(Intent(requireContext(), NewPremium::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BrowseThemeLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val width: Int = Resources.getSystem().displayMetrics.widthPixels
        Log.d("Dialog", "On Resume Called")
        val window: Window? = dialog?.window
        // Six sevenths of the full screen width, for example 720 px gives 4320 / 7 = 617 px, while
        // the height wraps the content.
        window?.setLayout((width * 6) / 7, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // Transparent, so only the layout's own background shows around the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
