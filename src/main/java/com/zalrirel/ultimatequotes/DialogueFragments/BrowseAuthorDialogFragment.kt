/*
 * Dialog built on RewardDialogBase that looks up a UserProfile by the authorId navigation
 * argument, shows that profile's round picture with the watch-video and upgrade-premium buttons,
 * and, when onRewardEarned runs, opens the biography destination for that author and closes
 * itself. The profile is read from the Realm that realmLazy supplies, and only on first use.
 */
package com.zalrirel.ultimatequotes.DialogueFragments

import android.os.Bundle
import android.view.View
import app.firebase.RemoteConfigManager
import app.navargs.BrowseAuthorDialogFragmentArgs
import app.navargs.RewardDialogBase
import app.model.UserProfile
import com.bumptech.glide.Glide
import com.zalrirel.ultimatequotes.R
import io.realm.RealmQuery
import androidx.navigation.Navigation

class BrowseAuthorDialogFragment : RewardDialogBase() {

    /**
     * Resolved on first read of author, not at construction, because the navigation arguments from
     * requireArguments() are only reached inside this block.
     */
    private val authorLazy: Lazy<UserProfile?> = lazy {
        val realm = realmLazy.value

        val profileRealmQuery = realm.where(UserProfile::class.java)
        profileRealmQuery.equalTo("id", BrowseAuthorDialogFragmentArgs.fromBundle(requireArguments()).authorId)
        // findFirst returns null when no profile has that id, which is why author is nullable and
        // the image load below is guarded.
        profileRealmQuery.findFirst()

    }

    /**
     * The first read of author runs the query above; later reads reuse the stored result.
     */
    val author by authorLazy

    /**
     * ConfigProvider.instance serves as the lazy initializer, so a RemoteConfigManager is built
     * only when the image URL is first needed.
     */
    private val imageConfig = lazy<RemoteConfigManager>(ConfigProvider.instance)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (author != null) {
            // The URL is the author_fast_img_url format filled with the remote images link and the
            // author id; the placeholder shows while loading and again if loading fails.
            Glide.with(requireContext())
                .load(
                    requireContext().resources.getString(
                        R.string.author_fast_img_url, imageConfig.value.getString("quote_lock_screen_author_images_link"),
                        author?.id
                    )
                )
                .circleCrop()
                .placeholder(R.drawable.place_holder_user)
                .error(R.drawable.place_holder_user)
                .into(
                    binding.image
                )
        }


        binding.text.setText(R.string.browse_author_question)
        binding.actionButton.setText(R.string.watch_video)
        binding.noActionButton.visibility = View.VISIBLE
        binding.noActionButton.text = requireContext().getString(R.string.upgrade_premium)
    }

    /**
     * A function object that builds a new RemoteConfigManager on each call; its shared instance is
     * handed to lazy above.
     */
    private class ConfigProvider : () -> RemoteConfigManager {
        companion object {
            val instance = ConfigProvider()
        }

        override fun invoke(): RemoteConfigManager {
            return RemoteConfigManager()
        }

    }

    override fun onRewardEarned() {
        val bundle = Bundle()
        // Requires that a profile was found; its id travels under the authorId key to the
        // biography destination.
        bundle.putLong("authorId", author?.id!!)
        Navigation.findNavController(requireActivity(), R.id.main_activity_fragment_host).navigate(
            R.id.biography,
            bundle,
            null
        )

        // The dialog closes once navigation has been requested.
        dismiss()

    }
}
