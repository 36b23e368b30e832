/*
 * Shows the quotes already held by the activity-scoped QuotesViewModel and scrolls to the quote
 * whose id came in the navigation arguments. setupRecyclerView reads that id and the ad flag,
 * fillFeed copies the shared list into both feed lists, and onViewCreated finds the id in
 * feedObjects and posts a scroll.
 */
package com.zalrirel.ultimatequotes.MainActivityFragments

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.feed.QuoteFeedFragment
import app.feed.ScrollToPositionRunnable
import app.feed.SwipeFeedFragmentNewArgs
import ui.viewmodel.QuotesViewModel
import app.firebase.AnalyticsLogger
import app.firebase.RemoteConfigManager
import com.zalrirel.ultimatequotes.DataModels.QuoteDM

class SwipeFeedFragmentNew : QuoteFeedFragment() {

    private val viewModel: QuotesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(QuotesViewModel::class.java)
    }
    /**
     * Read once, on first access, so later changes to the LiveData value are not picked up.
     */
    private val sharedQuotes: ArrayList<QuoteDM>? by lazy {viewModel.quotes.value}
    private val preferences: RemoteConfigManager by lazy { RemoteConfigManager() }
    private val logger by lazy { AnalyticsLogger(requireContext()) }

    /**
     * onViewCreated reads this after super.onViewCreated, so setupRecyclerView must have assigned
     * it by then, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var clickedQuoteId : String

    override fun loadFeed() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("MESAJLARIM", "Click Quote Id $clickedQuoteId")
        // The first QuoteDM with a matching id wins, and entries that are not QuoteDM are skipped.
        // If nothing matches, no scroll happens. A match at i=3 posts a scroll to listPosition(3).
        feedObjects.indices.forEach { i ->
            if (feedObjects[i] is QuoteDM && (feedObjects[i] as QuoteDM).id == clickedQuoteId) {
                Log.d("MESAJLARIM", "Click Quote title ${(feedObjects[i] as QuoteDM).title} index $i")
                binding!!.list.post(ScrollToPositionRunnable(this, listPosition(i)))
                return
            }
        }
    }



    override fun fillFeed(
        mFeedObjects: ArrayList<Any>,
        mFeedQuotes: ArrayList<QuoteDM>,
        ifNoAuthor: Boolean,
    ) {
        if (sharedQuotes != null) {
            mFeedQuotes.addAll(sharedQuotes!!)
        }

        if (sharedQuotes != null) {
            mFeedObjects.addAll(sharedQuotes!!)
        }
    }

    override fun setupRecyclerView() {
        isDarkTheme = true
        showAds = preferences.getBoolean("isFeedAdsActive")
        val args = SwipeFeedFragmentNewArgs.fromBundle(requireArguments())
        // The !! throws if the argument is null.
        clickedQuoteId = args.clickedQuoteId!!

    }
}
