/*
 * Lists search topics as cards with an image, a name and a lock icon, and on each tap decides how
 * the topic is reached: directly, after a rewarded ad, through a dialog, or by way of the premium
 * screen. Premium status comes from BillingPreferences, flags and thresholds from
 * RemoteConfigManager, and the loaded ad from the activity-scoped IdViewModel. Direct and ad-gated
 * opens end in openTopic, which counts the open and navigates from the search destination.
 */
package app.quotes.feed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingPreferences
import app.firebase.RemoteConfigManager
import com.bumptech.glide.Glide
import app.core.AppCounters
import app.feed.SearchTopicsFragment
import app.viewholders.LockedSearchViewHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.Activities.NewPremium
import com.zalrirel.ultimatequotes.DataModels.TopicDM
import com.zalrirel.ultimatequotes.R
import ui.viewmodel.IdViewModel

class TopicAdapter(
    private val activity: Activity,
    val quoteTopics: List<TopicDM>,
    private val fragment: SearchTopicsFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val premiumState by lazy { BillingPreferences(activity) }
    /**
     * This is read once when the adapter is built, which forces premiumState right away. A
     * purchase made later is seen only by a new adapter.
     */
    private val premiumUnlocked = premiumState.isPremium() || premiumState.isSubscribed()

    /**
     * The model is scoped to the activity, so the ad held in currentId is shared with anything
     * else that asks the same activity for IdViewModel.
     */
    private val viewModel: IdViewModel by lazy {
        ViewModelProvider(fragment.requireActivity()).get(IdViewModel::class.java)
    }

    var remoteConfig = RemoteConfigManager()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.search_fragment_card, parent, false)

        return LockedSearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // If Glide cannot load the drawable named by imageName, circle_shape is shown instead. The
        // image is requested at 256 by 256 pixels.
        val resID =
            activity.resources.getIdentifier(
                quoteTopics[position].imageName, "drawable",
                activity.packageName
            )

        Glide.with(activity).load(resID).error(R.drawable.circle_shape).override(256, 256)
            .into((holder as LockedSearchViewHolder).insideCardImage)

        holder.searchCardText.text = quoteTopics[position].topicName

        holder.searchCard.setOnClickListener(TopicClickListener(position))


        // The lock shows only for a premium topic that is not unlocked and is not covered by
        // premium or a subscription. Buying premium hides it only in a new adapter.
        if (quoteTopics[position].isPremium) {

            if (premiumUnlocked)
                holder.lockIcon.visibility = View.INVISIBLE
            else if (quoteTopics[position].isUnlocked)
                holder.lockIcon.visibility = View.INVISIBLE
            else
                holder.lockIcon.visibility = View.VISIBLE
        } else
            holder.lockIcon.visibility = View.INVISIBLE

    }

    /**
     * Opens the chosen topic when the search screen is the current destination.
     */
    private fun openTopic(position: Int) {

        // The open is counted before navigation, so an open that does not navigate because the
        // search screen is no longer current still counts toward watchAdAfterBrowseTopicCount.
        AppCounters.openedTopicCount++

        val topicId = quoteTopics[position].topicId
            ?: throw IllegalArgumentException("Argument \"topic_id\" is marked as non-null but was passed a null value.")

        val myMap = HashMap<String, String?>().apply {
            put("topic_id", topicId)
        }

        // Navigation happens only from app_bar_search, so a tap after leaving that screen does
        // nothing. The topic id goes in under the key topic_id.
        if (NavHostFragment.findNavController(fragment)
                .currentDestination!!.id == R.id.app_bar_search
        ) NavHostFragment.findNavController(fragment).navigate(
            R.id.action_app_bar_search_to_topicSearch,
            Bundle().apply {
                if (myMap.containsKey("topic_id"))
                    putString("topic_id", myMap["topic_id"])
            },
            null
        )
    }

    override fun getItemCount(): Int {
        return quoteTopics.size
    }

    inner class TopicClickListener(val position: Int) : View.OnClickListener {

        override fun onClick(v: View?) {

            // Premium users open every topic directly. For other users, a locked premium topic
            // goes to the dialog or the premium screen, and a free or unlocked topic may be gated
            // by an ad.
            if (!premiumUnlocked) {
                if (quoteTopics[position].isPremium && !quoteTopics[position].isUnlocked) {

                    // When the remote flag allows it, the locked topic goes to
                    // browseTopicDialogFragment under the key topicId, not topic_id as in
                    // openTopic. Otherwise NewPremium is started.
                    if (remoteConfig.getBoolean("premiumTopicsCanOpenWithAd")) {
                        val topicId = quoteTopics[position].topicId
                            ?: throw IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.")
                        val myMap = HashMap<String, String?>().apply {
                            put("topicId", topicId)
                        }
                        if (NavHostFragment.findNavController(fragment)
                                .currentDestination != null
                        ) {
                            if (NavHostFragment.findNavController(fragment)
                                    .currentDestination!!.id == R.id.app_bar_search
                            ) NavHostFragment.findNavController(fragment).navigate(
                                R.id.action_app_bar_search_to_browseTopicDialogFragment,
                                Bundle().apply {
                                    if (myMap.containsKey("topicId"))
                                        putString("topicId", myMap["topicId"])
                                },
                                null
                            )
                        }
                    } else
                        fragment.requireContext()
                            .startActivity(
                                Intent(
                                    fragment.requireContext(),
                                    NewPremium::class.java
                                )
                            )

                } else {    //free ise

                    // Any one of these conditions skips the ad: no ad is loaded, the open count is
                    // below watchAdAfterBrowseTopicCount, or quoteCount has already reached
                    // mustWatchAdCountBrowseTopic. For example, with thresholds of 3 and 5, an
                    // open count of 2 opens directly. An open count of 3, with quoteCount at 1 and
                    // an ad loaded, shows the ad.
                    if (viewModel.currentId.value == null || AppCounters.openedTopicCount < remoteConfig.getLong(
                            "watchAdAfterBrowseTopicCount"
                        ) || AppCounters.quoteCount >= remoteConfig.getLong("mustWatchAdCountBrowseTopic")
                    ) {
                        openTopic(position)
                    } else {

                        // The topic opens from the reward callback, or when the ad fails to
                        // show; dismissing the ad early leaves it closed.
                        viewModel.currentId.value?.let {
                            it.setFullScreenContentCallback(AdCallback())
                            it.show(activity, RewardListener())
                        }

                    }


                }
            } else
                openTopic(position)
        }


        inner class AdCallback : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.i("MESAJLARIM", "onAdFailedToShowFullScreenContent")
                // The ad cannot be shown: it is dropped, the next one loaded, and the topic opens.
                viewModel.setCurrentId(null)
                (activity as MainActivity).loadRewardedInterstitialAd()
                openTopic(position)
            }

            override fun onAdDismissedFullScreenContent() {
                Log.i("MESAJLARIM", "onAdDismissedFullScreenContent")
            }

            override fun onAdShowedFullScreenContent() {
                // The ad is cleared as soon as it shows, so the same ad is not offered again.
                // Until MainActivity loads the next one, currentId is null and taps open topics
                // without an ad.
                viewModel.setCurrentId(null)
                (activity as MainActivity).loadRewardedInterstitialAd() //load new reward interstitial

                Log.i("MESAJLARIM", "onAdShowedFullScreenContent")
            }

        }

        inner class RewardListener : OnUserEarnedRewardListener {
            override fun onUserEarnedReward(rewardItem: RewardItem) {
                // Each earned reward raises quoteCount, so once it reaches
                // mustWatchAdCountBrowseTopic, the check in onClick stops asking for ads.
                AppCounters.quoteCount++
                openTopic(position)
            }

        }
    }
}
