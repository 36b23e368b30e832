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
import ui.binding.QuoteDetailBinding
import app.navargs.BrowseFontAdListener
import app.navargs.BrowseFontDialogFragmentArgs
import app.navargs.BrowseFontRewardListener
import app.model.EmptyRecord
import app.model.PlaceholderRecord
import app.realm.migration.RealmMigrationHelper
import ui.viewmodel.ItemViewModel
import b.e.a.b_2
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.Activities.NewPremium
import com.zalrirel.ultimatequotes.R
import io.realm.RealmQuery
import o.j.c.b.h
import o.o.b.k
import o.s.b0

class BrowseFontDialogFragment : k(), View.OnClickListener {
    private var _binding: QuoteDetailBinding? = null
    private val binding get() = _binding!!

    var isRewarded: Boolean = false
    var fontId = 0
    private val fontPreferences = lazy { FormatPreferences(R0()) }
    var fontViewModel: FontViewModel? = null

    var rewardedAd: b.i.b.d.a.f0.b_2? = null
    private val viewModel by lazy { b0(P0()).a(ItemViewModel::class.java) }

    @SuppressLint("SetTextI18n")
    override fun H0(view: View, savedInstanceState: Bundle?) {

        // Whatever ad the shared ItemViewModel holds right now; null here sends the action button
        // down the load path instead of showing an ad.
        rewardedAd = viewModel.selectedItem.d()
        fontViewModel = b0(P0()).a(FontViewModel::class.java)


        fontId = BrowseFontDialogFragmentArgs.fromBundle(Q0()).fontId

        val realm = RealmMigrationHelper(R0()).getRealm()
        realm.x()
        // Throws if no PlaceholderRecord has this fontId, so callers must pass an id that exists
        // in the realm.
        val fontObject = RealmQuery(realm, PlaceholderRecord::class.java).e("id", fontId).i()!!

        //Sample text
        binding.fontName.text = fontObject.name
        val context = F()
        // A null fontFileName falls back to "black_chancery"; a name with no matching font
        // resource gives identifier 0 from getIdentifier.
        binding.fontName.typeface =
            h.d(context, context.resources.getIdentifier(fontObject.fontFileName ?: "black_chancery", "font", context.packageName))

        val themeId = fontPreferences.value.themeId

        realm.x()
        // The preview background follows the theme saved in FormatPreferences; a missing
        // EmptyRecord falls back to theme0 below.
        val objectT = RealmQuery(realm, EmptyRecord::class.java).e("id", themeId).i()

        if (objectT != null) b_2.f(R0()).m(
            T().getIdentifier(
                objectT.imageName, "drawable",
                R0().packageName
            )
        ).D(binding.image)
        else b_2.f(R0()).m(R.drawable.theme0).D(binding.image)

        Log.d("MESAJLARIM", "Check if there is a video then start")

        binding.dialogueCloseIcon.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.actionButton.text = X(R.string.watch_video)
        binding.noActionButton.setOnClickListener(this)
        binding.noActionButton.text = X(R.string.upgrade_premium)

        binding.dialogueText.text = X(R.string.set_this_font)

        binding.noActionButton.visibility = View.VISIBLE
    }


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onClick(v: View?) {
        // Any click that is neither the close icon nor the action button opens NewPremium, which
        // covers noActionButton.
        if (v != null && v.id == binding.dialogueCloseIcon.id) this@BrowseFontDialogFragment.i1() else if (v != null && v.id == binding.actionButton.id) {

            if (rewardedAd != null) {
                // The ad listener is attached before c() shows the ad, so the ad's callbacks go to
                // this dialog.
                rewardedAd?.b(
                    BrowseFontAdListener(
                        this@BrowseFontDialogFragment
                    )
                )
                rewardedAd?.c(P0(), BrowseFontRewardListener(this@BrowseFontDialogFragment))
                    ?: Log.d("TAG", "The rewarded ad wasn't ready yet.")
            } else {
                (P0() as MainActivity).loadRewardedAd()
            }

        } else e1(Intent(R0(), NewPremium::class.java))
    }

    override fun q0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here; binding throws if it is read before q0 has run.
        _binding = QuoteDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun D0() {
        R = true
        val width: Int = Resources.getSystem().displayMetrics.widthPixels
        Log.d("Dialog", "On Resume Called")
        val window: Window? = u0?.window
        // The width is 6/7 of the physical screen, e.g. 1080 px gives 925 px, with the height
        // wrapping the content.
        window?.setLayout((width * 6) / 7, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
