/*
 * Builds the home quote feed and tracks which quotes the user has seen. fillFeed queries unseen
 * quotes from preferred topics in rank order, filters them by author and falls back to every quote
 * when nothing matches. It can put the quote named by the intent extra "farQuoteId" first and
 * insert a rate-us entry at a position set in remote config. onFeedLoaded marks quotes that are
 * mostly on screen as seen through FeedScrollTracker transactions. For rating, onRated opens the
 * UqRateUs sheet with the card's position, and the observer in setupRecyclerView removes the card
 * at the position the sheet posts back.
 */
package com.zalrirel.ultimatequotes.MainActivityFragments

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.QuoteFeedFragment
import app.firebase.AnalyticsLogger
import app.model.QuoteRecord
import app.prefs.FactsPreferences
import app.billing.BillingPreferences
import app.quote.action.FeedScrollTracker
import app.quote.action.QuoteMapper
import app.quote.action.SeenQuoteTask
import app.core.quotes.rate.RateUsChecker
import app.firebase.RemoteConfigManager
import app.rateus.RateUsViewModel
import app.rateus.callback.RateUsDoneListener
import com.zalrirel.ultimatequotes.DataModels.QuoteDM
import com.zalrirel.ultimatequotes.InAppRateUs.UqRateUs
import com.zalrirel.ultimatequotes.R
import io.realm.Sort
import io.realm.kotlin.where
import java.util.Random

class HomeFragmentNew : QuoteFeedFragment(), RateUsDoneListener {

    /**
     * Never reset to false, so the intent quote is moved to the top at most once per fragment
     * instance.
     */
    private var quoteInserted: Boolean = false
    /**
     * Set only to true, so once a draw succeeds, later fills stay eligible for the rate card.
     */
    private var rateUsDue:Boolean = false

    /**
     * Read once on first access; a later change to the activity's intent is not seen.
     */
    private val farQuoteIdLazy = lazy {
        if(requireActivity().intent != null){
            Log.d("MESAJLARIM","Intent not null")
            if(requireActivity().intent.getStringExtra("farQuoteId") != null){
                requireActivity().intent.getStringExtra("farQuoteId")
            }else null
        }else {
            Log.d("MESAJLARIM","Intent null")
            null
        }
    }

    val farQuoteId by farQuoteIdLazy

    override fun loadFeed() {

        val navController = findNavController()
        if (navController.currentDestination != null ){
            // The feed is reloaded only while home is the current destination.
            if(navController.currentDestination?.id == R.id.navigation_home){
                navController.navigate(R.id.action_navigation_home_self, Bundle(), null)
            }
        }

    }

     override fun fillFeed(
        mFeedObjects: ArrayList<Any>,
        mFeedQuotes: ArrayList<QuoteDM>,
        ifNoAuthor: Boolean
    ) {
         val sortOrder = Sort.DESCENDING
         Log.d("MESAJLARIM", "Generating Data")

         mFeedObjects.clear()
         mFeedQuotes.clear()

         // Unseen quotes whose topic is preferred, highest rank first.
         val followingTopics = if(isPremium){
             realm.where<QuoteRecord>()
                 .beginGroup()
                 .equalTo("userData.seen", false)
                 .and()
                 .equalTo("topic.preferred", true)
                 .endGroup()
                 .sort("rank", sortOrder)
         }else{
             realm.where<QuoteRecord>()
                 .beginGroup()
                 .equalTo("userData.seen", false)
                 .and()
                 .equalTo("topic.preferred", true)
                 .endGroup()
                 .sort("rank", sortOrder)
         }

         Log.i("MESAJLARIM", "If no author: $ifNoAuthor")
         // Both branches add to the query built above. Without ifNoAuthor, a quote needs an author
         // who is not blocked; with it, quotes that have no author also pass.
         if(!ifNoAuthor){
             followingTopics
                 .and()
                 .beginGroup()
                 .isNotNull("author")
                 .and()
                 .equalTo("author.blocked", false)
                 .endGroup()
         }else{
             followingTopics
                 .and()
                 .beginGroup().equalTo("author.blocked", false)
                 .or()
                 .isNull("author").endGroup()
         }

         var realmResults = followingTopics.findAll()


         // The fallback query has no seen, topic or author filter.
         if(realmResults.size == 0){
             // Nothing left for the followed topics, fall back to all quotes
             realmResults = realm.where<QuoteRecord>().findAll()
         }

         realmResults.forEachIndexed { index, quoteRecord ->


             val quoteDM = quoteMapper.mapQuote(quoteRecord)

             if(index < 10 && isPremium){
                 likeRequest.sendLike(quoteDM.id, index, this)
             }

             // For example, if farQuoteId matches the record at index 5, that quote goes to
             // position 0 and every other quote keeps its order behind it.
             if(farQuoteId != null && !quoteInserted){
                 if(farQuoteId == realmResults[index]?.id){
                     mFeedQuotes.add(0,quoteDM)
                     quoteInserted = true
                 } else mFeedQuotes.add(quoteDM)

             }else mFeedQuotes.add(quoteDM)

         }

         mFeedObjects.addAll(mFeedQuotes)

         // The matching quote was not among the results, so it is looked up by id and added to
         // mFeedObjects only, not to mFeedQuotes.
         if(farQuoteId != null && !quoteInserted){
             //This quote is not inside the feed quotes, so it is fetched and put at the top

             val mapper = QuoteMapper()
             val farQuote = realm.where<QuoteRecord>().equalTo("id", farQuoteId).findFirst()

              val farQuoteDM = mapper.mapQuote(farQuote)
             if(farQuoteDM != null)
                 mFeedObjects.add(0, farQuoteDM)

             quoteInserted = true
         }

         val rateUsChecker = RateUsChecker(requireActivity())

          val rand = Random()
          // Stays at 0.5 when the remote value cannot be parsed as a number.
          var percentage = 0.5f
          try {
              percentage = prefs.getString("random_percentage")!!.toFloat()
          }catch (e: NumberFormatException){

          }

         val someRandomNumber: Float = rand.nextFloat()
         Log.i("MESAJLARIM", "The Value : $percentage")
         Log.i("MESAJLARIM", "Random Factor : $someRandomNumber" )

         // For example, with percentage 0.3 a draw of 0.2 sets the flag and a draw of 0.7 leaves
         // it unchanged.
         if(someRandomNumber < percentage)
             rateUsDue = true

        // The entry is inserted only when the list is strictly longer than rate_us_position, so
        // the index is valid. A position of 5 needs at least 6 entries.
        if (rateUsChecker.shouldShowRateUs() && mFeedObjects.size > prefs.getLong("rate_us_position") && rateUsDue) {
            mFeedObjects.add(
                prefs.getLong("rate_us_position").toInt(),
                ratingLazy.value.getInAppRateUs()
            )
        }
    }

    private val prefsLazy = lazy {
        RemoteConfigManager()
    }

    val prefs by prefsLazy

    private val analyticsLazy = lazy {
        AnalyticsLogger(requireContext())
    }

    private val ratingLazy = lazy {
        FactsPreferences(requireContext())
    }

    /**
     * Built on first use in onFeedLoaded, so the binding and the list's layout manager must
     * already exist by then.
     */
    private val seenTrackerLazy = lazy {
        FeedScrollTracker(
            binding!!.list.layoutManager as LinearLayoutManager?,
            realm,
            likeCountPrefetcher.value,
            binding!!.list,
            feedObjects
        )
    }
    private val seenTracker by seenTrackerLazy

    override fun onFeedLoaded() {

        // Nothing is read or written once the Realm is closed.
        if(!realm.isClosed){
            val tracker = seenTracker
            val isPremiumUser =  BillingPreferences(requireContext()).let {
                    if(it.isPremium() || it.isSubscribed()) true else false }

            val layoutManager = tracker.layoutManager
            val trackerRealm = tracker.realm
            val stateListener = tracker.paginator
            if (layoutManager != null && trackerRealm != null && stateListener != null) {
                // Only premium or subscribed users trigger loading the next page from here.
                if (isPremiumUser)
                    stateListener.loadNextPage()

                val lastVisible = layoutManager.findLastVisibleItemPosition()
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                // Marks the quotes that are visible on the screen as seen
                for (position in firstVisible..lastVisible) {
                    // The row's quote in the feed; an ad row of MoPub's has none
                    val index = feedIndex(position)
                    val listRect = Rect()
                    tracker.recyclerView.getGlobalVisibleRect(listRect)
                    val itemRect = Rect()
                    // Rows are checked only when their view is laid out and the tracker's list
                    // extends past the last visible position.
                    if (layoutManager.findViewByPosition(position) != null && tracker.quoteList.size > lastVisible) {
                        val itemView = layoutManager.findViewByPosition(position)!!
                        itemView.getGlobalVisibleRect(itemRect)
                        // The visible item rect is inset vertically by two fifths of the item's
                        // height, so the item counts as seen only when more than four fifths of it
                        // show and that middle strip still meets the visible list area.
                        itemRect.inset(0, itemView.height * 2 / 5)
                        val feedObject = tracker.quoteList.getOrNull(index)
                        if (feedObject is QuoteDM && itemRect.intersect(listRect)) {
                            // Only unseen quotes start a transaction, so scrolling back over seen
                            // ones writes nothing.
                            if (!feedObject.userData.seen) {
                                Log.d("MESAJLARIM", "The Seen Quote " + feedObject.quote)
                                trackerRealm.executeTransaction(SeenQuoteTask(tracker, index))
                            }
                        }
                    }
                }
            }
        }
    }

    /** The rate card's stars open the rate-us sheet, which posts the card's position when it closes. */
    override fun onRated(rating: Float) {
        // The sheet gets the star rating and the index of the first Float entry in the feed, which
        // is -1 if there is none.
        UqRateUs().apply {
            arguments = Bundle().apply {
                putFloat("rateValue", rating)
                putInt("position", feedObjects.indexOfFirst { it is Float })
            }
        }.show(requireActivity().supportFragmentManager, "rate")
    }

    override fun setupRecyclerView() {
        // On home, isDarkTheme is always true; only the ads flag comes from remote config.
        isDarkTheme = true
        showAds = prefs.getBoolean("isFeedAdsActive")
        // The rate card leaves the feed once its sheet has closed
        ViewModelProvider(requireActivity()).get(RateUsViewModel::class.java).ratings.observe(viewLifecycleOwner) {
            // getOrNull ignores out-of-range positions such as -1, and the Float check keeps a
            // stale position from removing a quote.
            if (feedObjects.getOrNull(it) is Float) {
                feedObjects.removeAt(it)
                adapter.notifyItemRemoved(it)
            }
        }

        // The swipe dialog opens while the "is_swipe_dialog_show" preference is false, which is
        // also its value when unset; nothing here sets it.
        if(!ratingLazy.value.prefs.getBoolean("is_swipe_dialog_show", false)){
            analyticsLazy.value.logEvent("swipe_dialog_appeared", null)

            val navController = findNavController()

            if (navController.currentDestination != null ){
                if(navController.currentDestination?.id == R.id.navigation_home){
                    navController.navigate(R.id.action_navigation_home_to_swipeDialog,  null, null)
                }
            }
        }
    }
}
