/*
 * A tap slides the activity's bottom navigation down or up through its
 * HideBottomViewOnScrollBehavior and flips the adapter's barShown flag, so the next tap does the
 * opposite.
 */
package app.quotes.feed

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.DataModels.QuoteDM

/**
 * Toggles the bottom navigation between hidden and shown; host.barShown holds which state the next
 * tap switches to.
 */
class BottomNavToggleListener(
    val host: QuoteCardAdapter,
    dm: QuoteDM
) : View.OnClickListener {
    override fun onClick(v: View?) {

        val layoutContainer = host.fragment
        // The behavior is read from the bar's CoordinatorLayout params. If the params carry no
        // behavior, no slide happens, yet barShown still flips.
        val behavior: HideBottomViewOnScrollBehavior<View>? = (((layoutContainer).requireActivity() as MainActivity).binding.bottomNav
            .layoutParams as CoordinatorLayout.LayoutParams).behavior
                as HideBottomViewOnScrollBehavior<View>?

        if (host.barShown) {
            behavior?.slideDown( (((layoutContainer).requireActivity() as MainActivity).binding.bottomNav))
            host.barShown = false
        } else {
            behavior?.slideUp( (((layoutContainer).requireActivity() as MainActivity).binding.bottomNav))
            host.barShown = true
        }
    }
}
