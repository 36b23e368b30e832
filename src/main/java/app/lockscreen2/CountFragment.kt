package app.lockscreen2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.lockscreen.LockScreenSettings
import app.ui.binding2.ListLayoutBinding
import com.zalrirel.ultimatequotes.Helpers.SliderLayoutManager

/**
 * How many quotes a day: a horizontal picker of the numbers 1 to quoteCount (the most the user may
 * choose), the one in the middle being selected. The choice is kept in the lock-screen settings
 * under "show_fact_count".
 */
abstract class CountFragment : Fragment(), OnPositionClickListener, IndexCallback {

    /** Set title, continueLabel and quoteCount here; it runs before they are shown. */
    abstract fun setupTexts()
    abstract fun onContinue()

    var title: String = ""
    var continueLabel: String = ""
    var quoteCount: Int = 1

    var binding: ListLayoutBinding? = null
    private val numbers = ArrayList<Int>()
    private val settings by lazy { LockScreenSettings(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupTexts()
        binding!!.title.text = title
        binding!!.buttons.theContinue.text = continueLabel

        numbers.clear()
        numbers.addAll(1..quoteCount)
        // A count chosen before (re-entry from settings) stays selected if it is still allowed.
        quoteCount = settings.getPrefs().getInt("show_fact_count", quoteCount).coerceIn(1, numbers.size)
        // Written back so the stored value always lies within 1..quoteCount.
        settings.getPrefs().putInt("show_fact_count", quoteCount)

        with(binding!!.recyclerView) {
            layoutManager = SliderLayoutManager(requireContext()).also { it.callback = this@CountFragment }
            adapter = NumberAdapter(numbers, this@CountFragment)
            // Position is the value minus one, since numbers starts at 1.
            scrollToPosition(quoteCount - 1)
        }
        binding!!.buttons.theContinue.setOnClickListener { onContinue() }
    }

    override fun onPositionClicked(position: Int) {
        onIndexSelected(position)
        binding?.recyclerView?.smoothScrollToPosition(position)
    }

    override fun onIndexSelected(index: Int) {
        // Ignores indexes outside numbers, so a stray callback never throws.
        if (index !in numbers.indices) return
        quoteCount = numbers[index]
        settings.getPrefs().putInt("show_fact_count", quoteCount)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no destroyed view.
        binding = null
    }
}
