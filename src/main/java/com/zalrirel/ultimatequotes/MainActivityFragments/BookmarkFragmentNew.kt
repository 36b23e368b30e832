/*
 * Fills the shared quote feed with bookmarked quotes, the most recently bookmarked first. fillFeed
 * rebuilds both feed lists from Realm and shows either the list or the empty text. loadFeed
 * reloads by navigating to the same destination. setupRecyclerView takes two of the base class's
 * flags from remote config.
 */
package com.zalrirel.ultimatequotes.MainActivityFragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.firebase.RemoteConfigManager
import app.feed.QuoteFeedFragment
import app.model.QuoteRecord
import com.zalrirel.ultimatequotes.DataModels.QuoteDM
import com.zalrirel.ultimatequotes.R
import io.realm.Sort
import io.realm.kotlin.where

class BookmarkFragmentNew : QuoteFeedFragment(){

    private val prefs = RemoteConfigManager()

    /**
     * Reloading happens only while the favorites destination is current; from any other
     * destination this does nothing.
     */
    override fun loadFeed() {
          val navController = findNavController()

            if(navController.currentDestination != null)
                if(navController.currentDestination?.id == R.id.navigation_favorites){
                   // The current fragment is the bookmark fragment
                    navController.navigate(R.id.action_navigation_favorites_self, Bundle(), null)
            }

    }



    override fun fillFeed(
        mFeedObjects: ArrayList<Any>,
        mFeedQuotes: ArrayList<QuoteDM>,
        showNoAuthor: Boolean
    ) {

        // Both lists are cleared so that a refill replaces the feed rather than appending to it.
        mFeedObjects.clear()
        mFeedQuotes.clear()
        //retrieve bookmarked items
        realm.let {
            val bookmarksQuery = it.where<QuoteRecord>().equalTo("userData.bookmarked", true)
                .sort("userData.bookmarkTime", Sort.DESCENDING)
            val bookmarks = bookmarksQuery.findAll()?.toList()
            bookmarks?.forEachIndexed { position, quoteRealm ->
                val quoteDM : QuoteDM = quoteMapper.mapQuote(quoteRealm)
                // Only positions 0 to 9, and only for premium users, send a like request; position
                // 10 and later never do.
                if(position < 10 && isPremium){
                    likeRequest.sendLike(quoteDM.id, position, this)
                }
                mFeedQuotes.add(quoteDM)
            }
            // The object list holds exactly the quotes, in bookmark order, with nothing else mixed
            // in.
            mFeedObjects.addAll(mFeedQuotes)

           // An empty result hides the list and shows the empty text instead.
           if(mFeedObjects.size > 0){
                binding!!.emptyText.visibility = View.GONE
                binding!!.list.visibility = View.VISIBLE
            }else{
                binding!!.emptyText.visibility = View.VISIBLE
                binding!!.list.visibility = View.GONE
            }
        }
    }


    override fun setupRecyclerView() {
        // Both flags come from remote config, under the keys named here.
        isDarkTheme = prefs.getBoolean("isBookmarkSwipe")
        showAds = prefs.getBoolean("isFeedAdsActive")
    }
}
