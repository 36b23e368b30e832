/*
 * Adapts the activity's shared toolbar to the fragment this helper was built for. setupToolbar
 * looks up the toolbar and title views and sizes the bar from the screen width. It then sets a
 * title and scroll behaviour for each fragment type. Finally it either installs the toolbar as the
 * support action bar or expands the surrounding app bar. Only setupToolbar fills the toolbar
 * field, so the other two setup methods rely on it running first. A fragment type missing from the
 * when block still gets the height change and a visible title, but nothing else.
 */
package app.quote.action

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.feed.BackgroundsTabFragment
import quote.fragment.FeedFragment
import app.util.DpConverter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrirel.ultimatequotes.MainActivityFragments.BlockedAuthorsFragment
import com.zalrirel.ultimatequotes.MainActivityFragments.BookmarkFragmentNew
import com.zalrirel.ultimatequotes.MainActivityFragments.HomeFragmentNew
import com.zalrirel.ultimatequotes.MainActivityFragments.SearchFragment
import com.zalrirel.ultimatequotes.MainActivityFragments.SettingsFragment
import com.zalrirel.ultimatequotes.MainActivityFragments.TopicSearchResultFragment
import com.zalrirel.ultimatequotes.MainActivityFragments.TopicTextSearch
import com.zalrirel.ultimatequotes.R

class ToolbarHelper(val activity: Activity, val fragment: Fragment) {

    var toolbar: Toolbar? = null
    var titleView: TextView? = null
    /**
     * Built on first use from the activity and reused for every conversion.
     */
    private val lazyDpConverter = lazy { DpConverter(activity) }
    /**
     * Physical screen width in pixels, read once at construction from the system display metrics.
     */
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    /**
     * Base bar height and the width step, both in dp, converted to pixels before use.
     */
    val barHeightDp = 40f
    val widthBreakpointDp = 320f

    fun setupToolbar() {
        toolbar = activity.findViewById(R.id.toolbar)
        titleView = activity.findViewById(R.id.toolbar_title)
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)

        // Does nothing when the layout has no view with R.id.toolbar.
        toolbar?.let { bar ->
            val currentFragment = fragment
            val title = titleView
            // Throws ClassCastException if the toolbar's direct parent is not an AppBarLayout.
            val appBarParams = bar.layoutParams as AppBarLayout.LayoutParams

            title?.visibility = View.VISIBLE
            // Toolbar height grows with the number of breakpoint widths that fit the screen
            appBarParams.height = if (screenWidth <= getDpConverter().toPx(widthBreakpointDp)) {
                getDpConverter().toPx(barHeightDp)
            } else {
                // For a 1280 px screen whose breakpoint converts to 640 px, the factor is 2, so
                // the bar gets 80 dp converted to pixels.
                getDpConverter().toPx(barHeightDp * (screenWidth / getDpConverter().toPx(widthBreakpointDp)))
            }

            // Most branches use scroll, snap and enter-always, so the bar hides while content
            // scrolls down and comes back as soon as the user scrolls up.
            when (currentFragment) {
                is FeedFragment, is HomeFragmentNew -> {
                    // title!! throws if R.id.toolbar_title is missing; only the topic and
                    // backgrounds branches tolerate a null title.
                    title!!.text = activity.resources.getString(R.string.bottom_nav_first)
                    appBarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    setupSupportActionBar()
                }

                is BookmarkFragmentNew -> {
                    title!!.text = activity.resources.getString(R.string.Bookmarks)
                    appBarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    configureAppBar()
                }

                is SearchFragment -> {
                    title!!.text = activity.resources.getString(R.string.bottom_nav_third)
                    appBarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    configureAppBar()
                }

                is SettingsFragment -> {
                    title!!.text = activity.resources.getString(R.string.bottom_nav_fourth)
                    // Settings alone flattens the bar and turns off scrolling, so the bar stays
                    // pinned there.
                    bar.elevation = 0f
                    appBarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                    configureAppBar()
                }

                is TopicSearchResultFragment -> {
                    // A null topicName leaves the title that was shown before.
                    currentFragment.topicName?.let { topic ->
                        title?.text = topic
                    }
                    appBarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    configureAppBar()
                }

                is TopicTextSearch -> {
                    title!!.text = activity.resources.getString(R.string.search_result_fragment)
                    appBarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    configureAppBar()
                }

                is BackgroundsTabFragment -> {
                    title?.text = activity.getString(R.string.bottom_bar_fifth)
                    appBarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    configureAppBar()
                }

                is BlockedAuthorsFragment -> {
                    // Shows the same title string as the feed screens and, like them, installs the
                    // support action bar instead of expanding the app bar.
                    title!!.text = activity.resources.getString(R.string.bottom_nav_first)
                    appBarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    setupSupportActionBar()
                }
            }
        }
    }

    fun getDpConverter(): DpConverter {
        return lazyDpConverter.value
    }

    /**
     * Requires an AppCompatActivity, or the cast throws. Installs the toolbar only when no support
     * action bar is set yet, then calls show() in both cases.
     */
    fun setupSupportActionBar() {
        if ((activity as AppCompatActivity).supportActionBar != null)
            (activity as AppCompatActivity).supportActionBar!!.show()
        else {
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            (activity as AppCompatActivity).supportActionBar!!.show()
        }
    }

    /**
     * toolbar!! throws unless setupToolbar has already found the toolbar, and the cast below needs
     * an AppCompatActivity. Expands the enclosing app bar with animation and makes it visible. It
     * then hides the action bar's own title, so only the custom title view shows.
     */
    fun configureAppBar() {
        val parent = toolbar!!.parent
        if (parent is AppBarLayout) {
            (toolbar!!.parent as AppBarLayout).setExpanded(true, true)
            (toolbar!!.parent as AppBarLayout).visibility = View.VISIBLE
        }

        if ((activity as AppCompatActivity).supportActionBar != null) {
            (activity as AppCompatActivity).supportActionBar!!.show()
            (activity as AppCompatActivity).supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
    }
}
