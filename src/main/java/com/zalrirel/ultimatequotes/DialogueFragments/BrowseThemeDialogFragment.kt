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
import ui.binding.DialogueCardBinding
import app.navargs.BrowseThemeAdListener
import app.navargs.BrowseThemeDialogFragmentArgs
import app.navargs.BrowseThemeRewardListener
import app.model.EmptyRecord
import app.realm.migration.RealmMigrationHelper
import ui.viewmodel.ItemViewModel
import b.e.a.b_2
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.Activities.NewPremium
import com.zalrirel.ultimatequotes.R
import io.realm.RealmQuery
import o.o.b.k
import o.s.b0

class BrowseThemeDialogFragment : k(), View.OnClickListener {

    private var _binding: DialogueCardBinding? = null
    private val binding get() = _binding!!

    var themeViewModel: ThemeViewModel? = null
    var themeId = 0

    var rewardedAd: b.i.b.d.a.f0.b_2? = null

    var isRewarded: Boolean = false

    private val viewModel by lazy { b0(P0()).a(
        ItemViewModel::class.java) }

    @SuppressLint("SetTextI18n")
    override fun H0(view: View, savedInstanceState: Bundle?) {

        rewardedAd = viewModel.selectedItem.d()

        themeViewModel = b0(P0()).a(
            ThemeViewModel::class.java)

        // position is read but not used in this method.
        val position = BrowseThemeDialogFragmentArgs.fromBundle(Q0()).position
        themeId = BrowseThemeDialogFragmentArgs.fromBundle(Q0()).themeId

        val realm = RealmMigrationHelper(R0()).getRealm()
        realm.x()
        // Throws if no EmptyRecord has this themeId; unlike the font dialog there is no theme0
        // fallback here.
        val objectT = RealmQuery(realm, EmptyRecord::class.java).e("id", themeId).i()!!

        // The drawable is looked up by the record's imageName, so every theme record needs a
        // matching drawable resource.
        b_2.f(R0()).m(
            R0().resources.getIdentifier(
                objectT.imageName, "drawable",
                R0().packageName
            )
        ).D(binding.image)

        Log.d("MESAJLARIM", "Check if there is a video then start")

        binding.dialogueCloseIcon.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.actionButton.text = X(R.string.watch_video)
        binding.noActionButton.setOnClickListener(this)
        binding.noActionButton.text = X(R.string.upgrade_premium)

        binding.dialogueText.text = X(R.string.set_this_theme)

        binding.noActionButton.visibility = View.VISIBLE


    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onClick(v: View?) {
        // Only the close icon and the action button are checked; every other click, including
        // noActionButton, opens NewPremium.
        if (v != null && v.id == binding.dialogueCloseIcon.id) this@BrowseThemeDialogFragment.i1() else if (v != null && v.id == binding.actionButton.id) {

            if (rewardedAd != null) {
                Log.d("MESAJLARIM", "Show Admob Rewarded Clicked")
                // The ad listener is set first so it sees the events from the c() call that
                // follows.
                rewardedAd?.b(
                    BrowseThemeAdListener(
                        this@BrowseThemeDialogFragment
                    )
                )
                rewardedAd?.c(P0(), BrowseThemeRewardListener(this@BrowseThemeDialogFragment))
                    ?: Log.d("TAG", "The rewarded ad wasn't ready yet.")
            } else {
                (P0() as MainActivity).loadRewardedAd()
            }
        }
        else e1(Intent(R0(), NewPremium::class.java))
    }

    override fun q0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogueCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun D0() {
        R = true
        val width: Int = Resources.getSystem().displayMetrics.widthPixels
        Log.d("Dialog", "On Resume Called")
        val window: Window? = u0?.window
        // Same sizing as the font dialog: 6/7 of the screen width, e.g. 1400 px gives 1200 px.
        window?.setLayout((width * 6) / 7, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
