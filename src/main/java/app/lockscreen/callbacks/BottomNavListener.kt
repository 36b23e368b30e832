/*
 * When the already selected bottom navigation item is tapped again on the quote feed, this expands
 * the feed's app bar and smooth-scrolls its list back to the first item. Other screens are left as
 * they are.
 */
package app.lockscreen.callbacks

import android.view.MenuItem
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.feed.SnapToStartScroller
import app.feed.QuoteFeedFragment
import com.zalrirel.ultimatequotes.Activities.MainActivity

class BottomNavListener(
    private val activity: MainActivity
) : BottomNavigationView.OnNavigationItemReselectedListener {

    override fun onNavigationItemReselected(menuItem: MenuItem) {

        val navHostFragment = activity.supportFragmentManager.primaryNavigationFragment
        // The first child fragment of the primary navigation fragment is treated as the screen on
        // show. A null at any step skips everything below.
        val currentFragment = navHostFragment?.childFragmentManager?.fragments?.get(0)

        if (currentFragment is QuoteFeedFragment) {
            val observer = SnapToStartScroller(currentFragment, currentFragment.requireContext())

            //if there is appbarlayout then expand
            currentFragment.toolbarHelper.toolbar?.let {
                if (it.parent is AppBarLayout) (it.parent as AppBarLayout).setExpanded(true, true)
            }

            //If List is not empty scroll to top
            if (currentFragment.feedObjects.size > 0) {
                observer.targetPosition = 0
                currentFragment.binding.bookmarkRv.layoutManager?.startSmoothScroll(observer)
            }
        }
    }
}
