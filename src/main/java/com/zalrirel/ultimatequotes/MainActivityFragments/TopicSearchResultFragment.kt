/*
 * Builds a feed of the quotes for one topic from Realm, using the topic id from the navigation
 * arguments. fillFeed clears both lists and queries QuoteRecord by topic.id, with an author filter
 * set by ifNoAuthor. It then maps each record and, for premium users, sends like requests for the
 * first ten quotes. loadFeed reloads by navigating to this destination again with the same topic
 * id.
 */
package com.zalrirel.ultimatequotes.MainActivityFragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.quote.action.ToolbarHelper
import app.feed.QuoteFeedFragment
import app.feed.TopicSearchResultFragmentArgs
import app.model.QuoteRecord
import app.model.TextRecord
import app.firebase.RemoteConfigManager
import com.zalrirel.ultimatequotes.DataModels.QuoteDM
import com.zalrirel.ultimatequotes.R
import io.realm.RealmQuery

class TopicSearchResultFragment : QuoteFeedFragment() {

    private val preferences by lazy { RemoteConfigManager() }

    private val topicId: String by lazy { TopicSearchResultFragmentArgs.fromBundle(requireArguments()).topicId }

    override fun loadFeed() {
        // The guard skips the self-navigation when this fragment is no longer the current
        // destination.
        if (findNavController().currentDestination?.id == R.id.topicSearch) {
            findNavController().navigate(
                R.id.action_topicSearch_self,
                bundleOf("topic_id" to (TopicSearchResultFragmentArgs.fromBundle(requireArguments()).topicId
                    ?: throw IllegalArgumentException("Argument \"topic_id\" is marked as non-null but was passed a null value.")))
            )
        }
    }

    override fun fillFeed(mFeedObjects: ArrayList<Any>, mFeedQuotes: ArrayList<QuoteDM>, ifNoAuthor: Boolean) {
            mFeedObjects.clear()
            mFeedQuotes.clear()

            ToolbarHelper(requireActivity(), this)

            val query: RealmQuery<QuoteRecord> = realm.where(QuoteRecord::class.java)
                .equalTo("topic.id", topicId)

                // When ifNoAuthor is false, a quote needs a non-null, unblocked author. When it is
                // true, the grouped OR also keeps quotes that have no author.
                if(!ifNoAuthor){
                    query.and()
                        .isNotNull("author")
                        .equalTo("author.blocked", false)
                }
                else{
                    query
                        .beginGroup().equalTo("author.blocked", false)
                        .or()
                        .isNull("author").endGroup()
                }

            val quotesResult = query.findAll()

            for (i in quotesResult.indices) {
                val quoteDM = quoteMapper.mapQuote(quotesResult[i])
                // With 25 results and isPremium true, indices 0 to 9 send likes, so there are 10
                // requests.
                if ((i < 10 && isPremium)) {
                    likeRequest.sendLike(quoteDM.id, i, this)
                }
                mFeedQuotes.add(quoteDM)
            }
            // Both lists hold the same quotes, in query order.
            mFeedObjects.addAll(mFeedQuotes)

    }

    override fun setupRecyclerView() {
        showAds = preferences.getBoolean("isFeedAdsActive")
        isDarkTheme = true
    }

    /**
     * Returns null when no TextRecord has the topic id.
     */
    val topicName: String? get() {
        val topic: TextRecord? = realm.where(TextRecord::class.java).equalTo("id", TopicSearchResultFragmentArgs.fromBundle(requireArguments()).topicId).findFirst()
        return topic?.text
    }
}
