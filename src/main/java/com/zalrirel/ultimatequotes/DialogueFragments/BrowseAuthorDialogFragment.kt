package com.zalrirel.ultimatequotes.DialogueFragments

import android.os.Bundle
import android.view.View
import app.firebase.RemoteConfigManager
import app.navargs.BrowseAuthorDialogFragmentArgs
import app.navargs.RewardDialogBase
import app.model.UserProfile
import b.e.a.b_2
import b.e.a.l.t.c.i
import b.e.a.l.t.c.l_2
import com.zalrirel.ultimatequotes.R
import io.realm.RealmQuery
import o.v.e.y

class BrowseAuthorDialogFragment : RewardDialogBase() {

    /**
     * Resolved on first read of author, not at construction, because the navigation arguments from
     * Q0() are only reached inside this block.
     */
    private val authorLazy: Lazy<UserProfile?> = lazy {
        val realm = preferences.value
        realm.x()

        val profileRealmQuery = RealmQuery(realm, UserProfile::class.java)
        // The query matches on "id" against authorId; if nothing matches, author is null and the
        // image load below is skipped.
        profileRealmQuery.f("id", BrowseAuthorDialogFragmentArgs.fromBundle(Q0()).authorId)
        profileRealmQuery.i()

    }

    val author by authorLazy

    private val imageConfig = lazy<RemoteConfigManager>(ConfigProvider.instance)

    override fun H0(view: View, savedInstanceState: Bundle?) {
        super.H0(view, savedInstanceState)

        // With no author found, binding.image is left as it was instead of being given a URL built
        // from a null id.
        if (author != null) {
            // The remote value and the author id fill the two slots of author_fast_img_url;
            // place_holder_user is shown while loading and on failure.
            b_2.f(R0())
                .n(
                    R0().resources.getString(
                        R.string.author_fast_img_url, imageConfig.value.getString("quote_lock_screen_author_images_link"),
                        author?.id
                    )
                )
                .s(l_2.c, i())
                .b()
                .j(R.drawable.place_holder_user)
                .f(R.drawable.place_holder_user)
                .D(
                    binding.image
                )
        }


        binding.text.setText(R.string.browse_author_question)
        binding.actionButton.setText(R.string.watch_video)
        binding.noActionButton.visibility = View.VISIBLE
        binding.noActionButton.text = R0().getString(R.string.upgrade_premium)
    }

    private class ConfigProvider : () -> RemoteConfigManager {
        companion object {
            val instance = ConfigProvider()
        }

        override fun invoke(): RemoteConfigManager {
            return RemoteConfigManager()
        }

    }

    override fun openBiography() {
        val bundle = Bundle()
        // Throws if author is null, so openBiography must only be reached when the author lookup
        // found a record.
        bundle.putLong("authorId", author?.id!!)
        y.d(P0(), R.id.main_activity_fragment_host).e(
            R.id.biography,
            bundle,
            null
        )

        // The dialog is dismissed only after the navigation to the biography has been issued.
        j1(false, false)

    }
}
