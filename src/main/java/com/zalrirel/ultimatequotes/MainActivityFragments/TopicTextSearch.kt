/*
 * Shows quotes passed directly in the navigation arguments instead of querying for them, so
 * loadFeed does nothing. fillFeed copies foundedQuotes into the quote list and then into the
 * object list. A TransactionTooLargeException there shows a toast and logs an analytics event
 * instead of filling the feed.
 */
package com.zalrirel.ultimatequotes.MainActivityFragments

import android.os.TransactionTooLargeException
import android.widget.Toast
import app.feed.QuoteFeedFragment
import app.feed.TopicTextSearchArgs
import app.firebase.AnalyticsLogger
import app.firebase.RemoteConfigManager
import com.zalrirel.ultimatequotes.DataModels.QuoteDM

class TopicTextSearch : QuoteFeedFragment() {

    private val preferences by lazy { RemoteConfigManager() }
    private val logger by lazy { AnalyticsLogger(requireContext()) }

    override fun loadFeed() {
    }

    override fun fillFeed(
        mFeedObjects: ArrayList<Any>,
        mFeedQuotes: ArrayList<QuoteDM>,
        ifNoAuthor: Boolean,
    ) {
        try {
            (TopicTextSearchArgs.fromBundle(requireArguments()).foundedQuotes).toList().also {
                // The quotes are copied into a fresh ArrayList before they are added.
                mFeedQuotes.addAll(arrayListOf<QuoteDM>().apply { addAll(it) })
            }
            // The object list mirrors the quote list, with no extra items inserted.
            mFeedObjects.addAll(mFeedQuotes)
        } catch (t: TransactionTooLargeException){
            Toast.makeText(requireContext(), "Oops an error occurred", Toast.LENGTH_SHORT).show()

            logger.logEvent(
                "Transaction_Error",
                null
            )
        }




    }

    override fun setupRecyclerView() {
        showAds = preferences.getBoolean("isFeedAdsActive")
        isDarkTheme = true
    }
}
