/*
 * Shows a bottom sheet with three buttons that apply the bitmap held in an activity-scoped
 * BitmapViewModel as wallpaper: lock screen, home screen, or both. onCreateView inflates the
 * binding and stores it, and onViewCreated then reads it through the non-null accessor, so the
 * button wiring depends on that order. On API 24 and up, the lock and home buttons call the
 * flagged setBitmap. On older versions they fall back to setWallpaper, which sets the bitmap with
 * no flag. Every path shows the same toast and dismisses the sheet.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.app.WallpaperManager
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalrirel.ultimatequotes.R

import ui.binding.ThreeButtonBinding
import ui.viewmodel.BitmapViewModel

class SetWallpaperDialogueFragment : BottomSheetDialogFragment() {

    /**
     * Lazy, so requireContext is called only on the first click, when the fragment is attached.
     * The manager is built from the application context.
     */
    private val wallpaperManager by lazy {
        WallpaperManager.getInstance(requireContext().applicationContext)
    }

    /**
     * Scoped to the activity, so it reads the same BitmapViewModel instance that other fragments
     * of this activity use.
     */
    private val wallpaperViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BitmapViewModel::class.java)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Clearing the tint list keeps the button from overriding the drawable's colors, including
        // the tint applied to the lock icon below.
        binding.thirdButton.copyTextButton.imageTintList = null
        val lockDrawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.lock_wallpaper
        )!!
        // Tint the lock icon with the theme's primary color
        val typedValue = TypedValue()
        // When colorPrimary resolves to a color, typedValue.data holds it as an ARGB int.
        // resolveRefs set to true follows references to reach it.
        requireContext().theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        // mutate gives this drawable its own state, so tinting it does not recolor other drawables
        // loaded from the same resource.
        val wrapDrawable = DrawableCompat.wrap(lockDrawable.mutate())
        wrapDrawable.setTint(typedValue.data)
        wrapDrawable.setTintMode(PorterDuff.Mode.SRC_IN)
        binding.thirdButton.copyTextButton.setImageDrawable(wrapDrawable)
        binding.thirdButton.copyTextText.text = "Lock Screen"
        binding.thirdButton.rootLayout.setOnClickListener {
            // The four-argument setBitmap and FLAG_LOCK exist only from API 24 (N). Older devices
            // use the unflagged call instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // A null crop hint means the whole bitmap is used, and true allows the wallpaper
                // to be backed up.
                wallpaperManager.setBitmap(
                    wallpaperViewModel.bitmap.value,
                    null,
                    true,
                    WallpaperManager.FLAG_LOCK
                )
                Toast.makeText(requireContext(), "Wallpaper set", Toast.LENGTH_SHORT).show()
                dismiss()
            } else {
                setWallpaper()
            }
        }

        binding.secondButton.copyTextButton.imageTintList = null
        binding.secondButton.copyTextButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.home_wallpaper
            )
        )
        binding.secondButton.copyTextText.text = "Home Screen"
        binding.secondButton.rootLayout.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setBitmap(
                    wallpaperViewModel.bitmap.value,
                    null,
                    true,
                    WallpaperManager.FLAG_SYSTEM
                )
                Toast.makeText(requireContext(), "Wallpaper set", Toast.LENGTH_SHORT).show()
                dismiss()
            } else {
                setWallpaper()
            }
        }


        binding.firstButton.copyTextButton.imageTintList = null
        binding.firstButton.copyTextButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.both_wallpaper
            )
        )
        binding.firstButton.copyTextText.text = "Home and Lock Screens"
        binding.firstButton.rootLayout.setOnClickListener {
            // No version check is needed here, because the single-argument setBitmap exists on all
            // levels and sets the wallpaper without a flag.
            setWallpaper()
        }

    }

    private fun setWallpaper() {
        wallpaperManager.setBitmap(wallpaperViewModel.bitmap.value)
        Toast.makeText(requireContext(), "Wallpaper set", Toast.LENGTH_SHORT).show()
        dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the custom bottom-sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    private var _binding: ThreeButtonBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding. Reading it earlier throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment attaches the returned root view itself.
        return ThreeButtonBinding.inflate(inflater, container, false)
            .also { _binding = it }.root
    }

}
