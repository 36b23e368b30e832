/*
 * Shows four checkable period cards and saves each card's checked state as a boolean in the
 * "LockScreen" preferences. It also sums up the current selection in an informative sentence. In
 * onViewCreated, a subclass's setupViews() runs first, then the title, button text and text
 * visibility are applied, then each card is restored and wired. A card click writes its key
 * through the checked-change listener and then calls onPeriodsChanged() and
 * updateInformativeText(). The click handler uses checkAnyPeriodSelected to refuse unchecking the
 * last checked card. State shared across these steps is the nullable binding, the lazily built
 * prefs and the selectedPeriods list that updateInformativeText() rebuilds.
 */
package app.lockscreen2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.lockscreen.ResourceHelper
import app.prefs.BooleanPrefs
import app.ui.binding2.GridLayoutBinding
import com.google.android.material.card.MaterialCardView
import com.zalrirel.ultimatequotes.R

abstract class PeriodFragment : Fragment() {

        /**
         * Called at the start of onViewCreated, after binding is inflated but before title,
         * continueButtonText and informativeTextVisible are read, so a subclass can set those
         * three fields here and have them shown.
         */
        abstract fun setupViews()
        /**
         * Runs after the clicked card's preference is written but before updateInformativeText(),
         * so getSelectedPeriods() still holds the previous selection when this is called.
         */
        abstract fun onPeriodsChanged()
        /** The continue button (a card toggle calls onPeriodsChanged()). */
        abstract fun onContinue()

        companion object {

                const val DEFAULT_INDEX = 0

                /* Returns whether a period card other than the given one is selected; if none is, re-checks the given card
                 * and tells the user that at least one period is required. */
                @JvmStatic
                fun PeriodFragment.checkAnyPeriodSelected(checkedCard: MaterialCardView): Boolean {
                        // This returns false only when no card but the given one is checked (the
                        // click handlers ask before unchecking it). In that case it re-checks the
                        // given card and shows a centred toast, so the caller must keep it checked.
                        if ((!binding!!.morningCheckbox.isChecked || binding!!.morningCheckbox === checkedCard) &&
                                (!binding!!.noonCheckBox.isChecked || binding!!.noonCheckBox === checkedCard) &&
                                (!binding!!.eveningCheckbox.isChecked || binding!!.eveningCheckbox === checkedCard) &&
                                (!binding!!.nightCheckbox.isChecked || binding!!.nightCheckbox === checkedCard)
                        ) {
                                checkedCard.isChecked = true
                                val toast = Toast.makeText(
                                        context,
                                        "You have to select at least one period",
                                        Toast.LENGTH_SHORT
                                )
                                toast.setGravity(Gravity.CENTER, 0, 0)
                                toast.show()
                                // The click handler takes this false as "keep checked", so its
                                // if-expression yields true and the card's preference is never
                                // written false.
                                return false
                        } else
                                return true
                }
        }



        /**
         * The three fields below are copied into the views only once, in onViewCreated, so
         * changing them later has no effect on a view that already exists.
         */
        var title: String = "Which Period?"
        var continueButtonText: String = "Continue"
        var informativeTextVisible: Boolean = false

        /**
         * The first call must happen while the fragment is attached, because the lazy initializer
         * calls requireContext(), which throws otherwise.
         */
        fun getPrefs() = prefs.value
        private val prefs: Lazy<BooleanPrefs> = lazy {
                BooleanPrefs(
                        requireContext(),
                        "LockScreen"
                )
        }

        /**
         * Returns the same list instance each time. Its contents change only when
         * updateInformativeText() clears and refills it.
         */
        fun getSelectedPeriods() = selectedPeriods.value
        private val selectedPeriods: Lazy<ArrayList<String>> = lazy {
                ArrayList<String>()
        }

        private val resourceHelper by lazy { ResourceHelper(requireContext()) }

        /**
         * Read from prefs on first access and cached by lazy, so later writes to
         * "is_lock_screen_ok" are not seen through this value. It defaults to true when the key is
         * absent.
         */
        val isLockScreenOk: Lazy<Boolean> = lazy {
                getPrefs().getBoolean(
                        "is_lock_screen_ok",
                        true
                )
        }

        /**
         * Cached the same way as isLockScreenOk on first access, with a default of true.
         */
        val isLockScreenNotificationOk: Lazy<Boolean> = lazy {
                getPrefs().getBoolean(
                        "is_lock_screen_notification_ok",
                        true
                )
        }

        /**
         * Null until onCreateView, and dereferenced with !!. Calling updateInformativeText() or
         * checkAnyPeriodSelected before the view is created throws a NullPointerException.
         */
        @JvmField var binding: GridLayoutBinding? = null

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
                // attachToRoot is false because the fragment manager adds the returned root to the
                // container itself.
                binding = GridLayoutBinding.inflate(inflater, container, false)
                return binding!!.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?){

                setupViews()

                // Only the visibility is toggled here. The text itself is still computed by
                // updateInformativeText() in either case.
                if(informativeTextVisible)
                         binding!!.periodInformativeText.visibility = View.VISIBLE
                else
                        binding!!.periodInformativeText.visibility = View.GONE

                binding!!.quotePeriodTitle.fragmentTitle.text = title
                binding!!.quotePeriodContinueButton.theContinue.text = continueButtonText

                // Runs before the cards are restored, which is fine because it reads the
                // preferences directly rather than the cards' checked states.
                updateInformativeText()

                with(binding!!){
                        with(morningCheckbox){
                                // This default of true must match the default used for
                                // "is_morning_ok" in updateInformativeText(), or a fresh install
                                // would show a card state that the sentence contradicts.
                                isChecked =  getPrefs().getBoolean("is_morning_ok", true)

                                setOnClickListener {
                                        // Each branch sets isChecked, which saves this card's
                                        // preference, before onPeriodsChanged() and
                                        // updateInformativeText(), so both see the new
                                        // selection.
                                        isChecked = if(!isChecked){
                                                isChecked = true
                                                onPeriodsChanged()

                                                updateInformativeText()

                                                true
                                        }
                                        else {
                                                if (checkAnyPeriodSelected(morningCheckbox)) {
                                                        isChecked = false
                                                        onPeriodsChanged()
                                                        updateInformativeText()
                                                        false
                                                } else
                                                        true
                                        }
                                }

                                // Attached after isChecked is restored above, so restoring the
                                // saved state neither writes the key back nor switches
                                // morningImage. Only later changes of checked state reach this
                                // listener.
                                setOnCheckedChangeListener { buttonView, isChecked ->

                                        if(isChecked) {

                                                getPrefs().putBoolean("is_morning_ok", true)

                                                resourceHelper.turnElementOn(morningImage)
                                        }
                                        else {
                                                getPrefs().putBoolean("is_morning_ok", false)

                                                resourceHelper.turnElementOff(morningImage)
                                        }


                                }
                        }

                        with(noonCheckBox){

                                // The preference key is "is_afternoon_ok" even though the card is
                                // named noon, and updateInformativeText() reads the same key with
                                // the same default of true.
                                isChecked =  getPrefs().getBoolean("is_afternoon_ok", true)

                                setOnClickListener {
                                        // Same flow as the morning card: checking always succeeds,
                                        // while unchecking goes through
                                        // checkAnyPeriodSelected(noonCheckBox) first.
                                        isChecked = if(!isChecked){
                                                isChecked = true
                                                onPeriodsChanged()

                                                updateInformativeText()

                                                true
                                        }
                                        else {
                                                if (checkAnyPeriodSelected(noonCheckBox)) {
                                                        isChecked = false
                                                        onPeriodsChanged()
                                                        updateInformativeText()
                                                        false
                                                } else
                                                        true
                                        }
                                }
                                // Persists the noon state under "is_afternoon_ok" and switches
                                // perionNoonImg on or off to match.
                                setOnCheckedChangeListener { buttonView, isChecked ->

                                        if(isChecked) {

                                                getPrefs().putBoolean("is_afternoon_ok", true)

                                                resourceHelper.turnElementOn(perionNoonImg)
                                        }
                                        else {
                                                getPrefs().putBoolean("is_afternoon_ok", false)

                                                resourceHelper.turnElementOff(perionNoonImg)
                                        }


                                }
                        }

                        with(eveningCheckbox){
                                // Default true, matching the "is_evening_ok" default in
                                // updateInformativeText().
                                isChecked =  getPrefs().getBoolean("is_evening_ok", true)

                                setOnClickListener {
                                        isChecked = if(!isChecked){
                                                isChecked = true
                                                onPeriodsChanged()

                                                updateInformativeText()

                                                true
                                        }
                                        else {
                                                if (checkAnyPeriodSelected(eveningCheckbox)) {
                                                        isChecked = false
                                                        onPeriodsChanged()
                                                        updateInformativeText()
                                                        false
                                                } else
                                                        true
                                        }
                                }

                                // Keeps "is_evening_ok" and eveningImg in step with the card's
                                // checked state.
                                setOnCheckedChangeListener { buttonView, isChecked ->

                                        if(isChecked){

                                                getPrefs().putBoolean("is_evening_ok", true)

                                                resourceHelper.turnElementOn(eveningImg)
                                        }
                                        else{

                                                getPrefs().putBoolean("is_evening_ok", false)

                                                resourceHelper.turnElementOff(eveningImg)
                                        }

                                }

                        }

                        with(nightCheckbox){

                                // Night is the only card that starts unchecked when no preference
                                // exists. Its false default is repeated for "is_night_ok" in
                                // updateInformativeText().
                                isChecked =  getPrefs().getBoolean("is_night_ok", false)

                                setOnClickListener {
                                        // Same check or guarded-uncheck flow as the other three
                                        // cards.
                                        isChecked = if(!isChecked){
                                                isChecked = true
                                                onPeriodsChanged()

                                                updateInformativeText()

                                                true
                                        }
                                        else {
                                                if (checkAnyPeriodSelected(nightCheckbox)) {
                                                        isChecked = false
                                                        onPeriodsChanged()
                                                        updateInformativeText()
                                                        false
                                                } else
                                                        true
                                        }
                                }


                                setOnCheckedChangeListener { buttonView, isChecked ->

                                        if(isChecked){

                                                getPrefs().putBoolean("is_night_ok", true)

                                                resourceHelper.turnElementOn(nightImg)
                                        }

                                        else{

                                                getPrefs().putBoolean("is_night_ok", false)

                                                resourceHelper.turnElementOff(nightImg)
                                        }

                                }
                        }

                        // No selection is passed on. onContinue() can read it through getPrefs()
                        // or getSelectedPeriods().
                        quotePeriodContinueButton.theContinue.setOnClickListener {
                                onContinue()
                        }

                }


        }
        /**
         * Builds the sentence from the stored preferences rather than the cards, so it is correct
         * even before the cards are restored. It also refreshes the list returned by
         * getSelectedPeriods().
         */
        fun updateInformativeText(){

                // Clearing first makes the list hold exactly the current selection. Without it,
                // repeated calls would append duplicate names.
                getSelectedPeriods().clear()

                /* adding the names of the selected periods to the list to display them in the informative text */
                if (getPrefs().getBoolean("is_morning_ok", true))
                        // Names are added in a fixed order (first, second, third, fourth period),
                        // so the sentence always lists periods in that order whatever order they
                        // were clicked.
                        getSelectedPeriods().add(resources.getString(R.string.first_period))

                if (getPrefs().getBoolean("is_afternoon_ok", true))
                        getSelectedPeriods().add(resources.getString(R.string.second_period))

                if (getPrefs().getBoolean("is_evening_ok", true))
                        getSelectedPeriods().add(resources.getString(R.string.third_period))

                if (getPrefs().getBoolean("is_night_ok", false))
                        getSelectedPeriods().add(resources.getString(R.string.fourth_period))


                val infoText =
                        StringBuilder(resources.getString(R.string.period_informative_text))

                // The number of selected periods picks the joining style. One name gives "A ", two
                // give "A and B ", and three or more use commas with ", and " before the last. No
                // selection gives an empty string.
                val periodsText = when {
                        getSelectedPeriods().size == 1 -> {
                                getSelectedPeriods()[0] + " "
                        }
                        getSelectedPeriods().size == 2 -> {
                                getSelectedPeriods()[0] + " and " + getSelectedPeriods()[1] + " "
                        }
                        else -> {
                                // Worked example with A, B and C selected (size 3). At i=0 it
                                // appends "A, ". At i=1, which is size-2, it appends "B, and ". At
                                // i=2, the last index, it appends "C ". The result is "A, B, and C
                                // ".
                                val resultStr = StringBuilder()
                                resultStr.apply {
                                        // With zero names the loop is skipped, so periodsText is
                                        // empty and the sentence becomes just the prefix followed
                                        // by the period word.
                                        if (getSelectedPeriods().size > 0) {
                                                for (i in getSelectedPeriods().indices) {
                                                        append(getSelectedPeriods()[i])
                                                        if (i == getSelectedPeriods().size - 1) append(" ")
                                                        else {
                                                                if (i == getSelectedPeriods().size - 2) append(", and ")
                                                                else append(", ")
                                                        }
                                                }
                                        }
                                }
                                resultStr.toString()
                        }
                }
                // The sentence is prefix + names + the R.string.period word. An "s" is added only
                // when more than one period is selected, so one period reads singular, while zero
                // or one get no "s".
                val text = infoText.append(periodsText)
                        .append(resources.getString(R.string.period))
                        .append(if (getSelectedPeriods().size > 1) "s" else "")
                        .toString()

                // Set even when periodInformativeText is GONE, so the text is already current if a
                // subclass later makes it visible.
                binding!!.periodInformativeText.text = text

        }
}
