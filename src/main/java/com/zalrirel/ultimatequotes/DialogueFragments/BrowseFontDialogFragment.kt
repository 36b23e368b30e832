/*
 * Dialog that previews one font, picked by the fontId navigation argument, and offers to unlock it
 * by watching a rewarded video or going premium. onCreateView inflates the binding, and
 * onViewCreated then takes the rewarded ad held in the activity-scoped ItemViewModel, looks up the
 * font record in Realm and draws its name in that font over the current theme's image. onClick
 * sends the close icon to dismiss, the action button to showing the ad or asking MainActivity to
 * load one, and every other click to the premium screen. onResume sizes the window each time the
 * dialog comes back to the front.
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
import app.format.FontViewModel
import app.format.FormatPreferences
import ui.binding.BrowseFontLayoutBinding
import app.navargs.BrowseFontAdListener
import app.navargs.BrowseFontDialogFragmentArgs
import app.navargs.BrowseFontRewardListener
import app.model.EmptyRecord
import app.model.PlaceholderRecord
import app.realm.migration.RealmMigrationHelper
import ui.viewmodel.ItemViewModel
import com.bumptech.glide.Glide
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.Activities.NewPremium
import com.zalrirel.ultimatequotes.R
import io.realm.RealmQuery
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

class BrowseFontDialogFragment : DialogFragment(), View.OnClickListener {
    private var _binding: BrowseFontLayoutBinding? = null
    private val binding get() = _binding!!

    @JvmField
    var isRewarded: Boolean = false
    @JvmField
    var fontId = 0
    /**
     * Lazy because requireContext() throws until the fragment is attached; the first read happens
     * in onViewCreated.
     */
    private val fontPreferences = lazy { FormatPreferences(requireContext()) }
    @JvmField
    var fontViewModel: FontViewModel? = null

    var rewardedAd: com.google.android.gms.ads.rewarded.RewardedAd? = null
    @JvmField
    val viewModel = lazy { ViewModelProvider(requireActivity()).get(ItemViewModel::class.java) }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Takes whatever ad the activity-scoped ItemViewModel holds right now; null means none is
        // loaded, which onClick handles by asking for a load.
        rewardedAd = viewModel.value.selectedItem.value
        fontViewModel = ViewModelProvider(requireActivity()).get(FontViewModel::class.java)


        // Kept in a field rather than a local, so the id stays on the fragment after
        // onViewCreated.
        fontId = BrowseFontDialogFragmentArgs.fromBundle(requireArguments()).fontId

        val realm = RealmMigrationHelper(requireContext()).getRealmInstance()
        // The !! requires that a PlaceholderRecord with this id exists; otherwise onViewCreated
        // throws.
        val fontObject = realm.where(PlaceholderRecord::class.java).equalTo("id", fontId).findFirst()!!

        //Sample text
        binding.fontName.text = fontObject.name
        val context = requireContext()
        // The font is found by resource name in the font folder; a record with no fontFileName
        // falls back to black_chancery.
        binding.fontName.typeface =
            ResourcesCompat.getFont(context, context.resources.getIdentifier(fontObject.fontFileName ?: "black_chancery", "font", context.packageName))

        // The background follows the saved theme: the EmptyRecord with this id supplies a drawable
        // name, and when no record matches, theme0 is used.
        val themeId = fontPreferences.value.themeId

        val themeRecord = realm.where(EmptyRecord::class.java).equalTo("id", themeId).findFirst()

        if (themeRecord != null) Glide.with(requireContext()).load(
            resources.getIdentifier(
                themeRecord.imageName, "drawable",
                requireContext().packageName
            )
        ).into(binding.image)
        else Glide.with(requireContext()).load(R.drawable.theme0).into(binding.image)

        Log.d("MESAJLARIM", "Check if there is a video then start")

        // All three views share this fragment as listener, and onClick tells them apart by view
        // id.
        binding.dialogueCloseIcon.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.actionButton.text = getString(R.string.watch_video)
        binding.noActionButton.setOnClickListener(this)
        binding.noActionButton.text = getString(R.string.upgrade_premium)

        binding.dialogueText.text = getString(R.string.set_this_font)

        binding.noActionButton.visibility = View.VISIBLE
    }


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onClick(v: View?) {
        // A click that is neither the close icon nor the action button, a null view included,
        // falls through to opening NewPremium; among the views wired above, only noActionButton
        // takes that path.
        if (v != null && v.id == binding.dialogueCloseIcon.id) this@BrowseFontDialogFragment.dismiss() else if (v != null && v.id == binding.actionButton.id) {

            if (rewardedAd != null) {
                // The ad listener is attached before show() shows the ad, so the ad's callbacks go to
                // this dialog.
                rewardedAd?.setFullScreenContentCallback(
                    BrowseFontAdListener(
                        this@BrowseFontDialogFragment
                    )
                )
                rewardedAd?.show(requireActivity(), BrowseFontRewardListener(this@BrowseFontDialogFragment))
                    ?: Log.d("TAG", "The rewarded ad wasn't ready yet.")
            } else {
                (requireActivity() as MainActivity).loadRewardedAd()
            }

        } else startActivity(Intent(requireContext(), NewPremium::class.java))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here; binding throws if it is read before onCreateView has run.
        _binding = BrowseFontLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Width comes from the whole screen's display metrics; for example 1080 px gives (1080 *
        // 6) / 7 = 925 px, since integer division drops the remainder.
        val width: Int = Resources.getSystem().displayMetrics.widthPixels
        Log.d("Dialog", "On Resume Called")
        val window: Window? = dialog?.window
        window?.setLayout((width * 6) / 7, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // A transparent window background leaves only the layout's own drawing visible, with no
        // default dialog frame behind it.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
