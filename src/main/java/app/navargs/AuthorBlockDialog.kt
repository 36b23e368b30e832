/*
 * Shows a confirmation dialog to block or unblock one author. It opens a Realm on first use, looks
 * up that author by the id read from the arguments in onCreate, and closes the Realm in onDestroy
 * only if it was opened. onCreateView inflates the binding before onViewCreated fills it. That
 * fill loads the author's picture through Glide and picks the text and button label from the
 * current blocked state. The action button flips that state in a write transaction, dismisses the
 * dialog and shows a toast naming the new state.
 */
package app.navargs

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ui.binding.BrowseRewardBinding
import app.firebase.RemoteConfigManager
import app.model.UserProfile
import app.realm.migration.RealmMigrationHelper
import com.bumptech.glide.Glide
import com.zalrirel.ultimatequotes.R
import io.realm.Realm
import io.realm.kotlin.where

/**
 * Dialog that blocks or unblocks one author, whose id comes from the ARG_AUTHOR_ID argument.
 */
class AuthorBlockDialog : DialogFragment() {

    /**
     * Returns the lazily queried author, so the first call runs the Realm query and later calls
     * reuse that result; it must first be called after onCreate has set authorId.
     */
    fun getAuthor(): UserProfile? {
        return authorLazy.value
    }

    /**
     * Set only in onCreate, and stays null when the fragment has no arguments bundle.
     */
    private var authorId: Int? = null

    /**
     * Opened on first access, so a dialog that never touches the author never opens a Realm.
     */
    private val realmLazy: Lazy<Realm> =
        lazy { RealmMigrationHelper(requireContext()).getRealmInstance() }

    /**
     * The Int id is widened to Long for the "id" field, and findFirst yields null when no author
     * matches.
     */
    private val authorLazy: Lazy<UserProfile?> = lazy {
        realmLazy.value.where<UserProfile>().equalTo("id", authorId?.toLong()).findFirst()
    }

    private val remoteConfig: Lazy<RemoteConfigManager> = lazy {
        RemoteConfigManager()
    }

    /**
     * Assigned in onCreateView, which runs before onViewCreated dereferences it with !!.
     */
    var binding: BrowseRewardBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is missing, so a bundle without ARG_AUTHOR_ID yields
            // author id 0.
            authorId = it.getInt(ARG_AUTHOR_ID)
        }


    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth: Int = displayMetrics.widthPixels
        Log.d("Dialog", "On Resume Called")

        val params = dialog?.window

        // The dialog takes six sevenths of the screen width on a transparent background
        if (params != null) {
            // Integer arithmetic: a 1080 px wide screen gives 1080 * 6 / 7 = 925 px.
            params.setLayout(screenWidth * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        params?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The URL comes from the author_img_url format, filled with the remote config link and the
        // author id; the placeholder shows until the load finishes.
        Glide.with(this)
            .load(
                resources.getString(
                    R.string.author_img_url,
                    remoteConfig.value.getString("quote_feed_author_images_link"),
                    authorId
                )
            )
            .placeholder(R.drawable.place_holder_user)
            .into(binding!!.image)
        // The author must exist in Realm here: if getAuthor() is null, isBlocked() yields null and
        // the !! throws.
        binding!!.dialogueText.text =
            if (getAuthor()?.isBlocked()!!)
                getString(R.string.author_unblock_dialog_text)
            else
                getString(R.string.author_block_dialog_text)

        binding!!.closeButton.setOnClickListener {
            dismiss()

        }
        binding!!.actionButton.apply {
            text = if (getAuthor()?.isBlocked()!!)
                context.getString(R.string.unblock)
            else
                getString(R.string.block)
            setOnClickListener {
                // Toggle the author's blocked state
                realmLazy.value.executeTransaction { realm ->
                    getAuthor()?.setBlocked(!getAuthor()?.isBlocked()!!)

                }
                dismiss()
                // The toast reads the state after the transaction, so an author who was unblocked
                // gets author_blocked.
                Toast.makeText(
                    requireContext(),
                    if (getAuthor()?.isBlocked()!!)
                        context.getString(R.string.author_blocked)
                    else
                        context.getString(R.string.author_unblocked),
                    Toast.LENGTH_SHORT
                ).show()

            }
        }


        binding!!.noActionButton.setOnClickListener {
            dismiss()


        }
        // The shared layout's third button is hidden, so only the close and action buttons are
        // shown.
        binding!!.noActionButton.visibility = View.GONE


    }

    override fun onDestroy() {
        super.onDestroy()
        // The Realm this dialog opened is released with it
        if (realmLazy.isInitialized()) realmLazy.value.close()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment attaches the returned root
        // itself.
        binding = BrowseRewardBinding.inflate(inflater, container, false)
        return binding!!.root

    }

    companion object {


        /**
         * Callers must store the author id as an Int under this key, since onCreate reads it with
         * getInt.
         */
        const val ARG_AUTHOR_ID = "param1"
    }
}
