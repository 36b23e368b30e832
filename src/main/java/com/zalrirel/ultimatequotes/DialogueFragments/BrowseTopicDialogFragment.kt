/*
 * Shows a reward-gated prompt for browsing one topic, using the topic record named by the
 * navigation arguments. The view setup loads the topic's drawable and sets the button labels. When
 * the base dialog reports an earned reward, it opens the topic search screen for that topic and
 * closes itself.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import app.model.TextRecord
import app.navargs.BrowseTopicDialogFragmentArgs
import app.navargs.RewardDialogBase
import com.bumptech.glide.Glide
import com.zalrirel.ultimatequotes.R

class BrowseTopicDialogFragment : RewardDialogBase() {

    /**
     * Read once, on first access, from the record whose id equals the topicId navigation argument;
     * it is null when no record matches.
     */
    private val topic by lazy {
        realm.where(TextRecord::class.java)
            .equalTo("id", BrowseTopicDialogFragmentArgs.fromBundle(requireArguments()).topicId)
            .findFirst()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (topic != null) {
            // Finds a drawable by the name stored in the record's image field; getIdentifier
            // returns 0 when no drawable of that name exists.
            val id = resources.getIdentifier(
                topic?.image,
                "drawable",
                requireContext().packageName
            )

            Glide
                .with(requireContext())
                .load(id)
                .into(binding.image)
        }

        binding.text.setText(R.string.browse_topic_question)
        binding.actionButton.setText(R.string.watch_video)

        binding.noActionButton.visibility= View.VISIBLE
        binding.noActionButton.text= requireContext().getString(R.string.upgrade_premium)
    }

    override fun onRewardEarned() {
        // The topic id is passed under the "topic_id" key to the topicSearch destination, and the
        // dialog is dismissed after navigating.
        val bundle = Bundle().apply {
            putString("topic_id", topic?.id!!)
        }
        Navigation.findNavController(requireActivity(),R.id.main_activity_fragment_host).navigate(R.id.topicSearch, bundle)

        dismiss()
    }


}
