/*
 * Shows the authors marked as blocked in Realm as a list under a toolbar whose navigation button
 * goes back. onCreateView inflates the layout, finds the list and the toolbar by id and wraps them
 * in a binding. onViewCreated then sets up the toolbar, refills the author list from Realm and
 * attaches the adapter. onDestroyView drops the binding again. The Realm instance is shared with
 * the hosting MainActivity and is opened here only if the activity has none yet.
 */
package com.zalrirel.ultimatequotes.MainActivityFragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.model.UserProfile
import app.quotes.feed.BlockedAuthorAdapter
import app.quote.action.ToolbarHelper
import app.realm.migration.RealmMigrationHelper
import com.google.android.material.appbar.MaterialToolbar
import com.zalrirel.ultimatequotes.Activities.MainActivity
import com.zalrirel.ultimatequotes.DataModels.AuthorDM
import com.zalrirel.ultimatequotes.R
import io.realm.kotlin.where
import ui.binding.ListToolbarBinding

class BlockedAuthorsFragment : Fragment(){

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it with !!
     * and so depends on onCreateView having set it.
     */
    private var binding: ListToolbarBinding? = null

    private val authorsLoader = lazy {
        ToolbarHelper(
            requireActivity(),
            this
        )
    }

    /**
     * Reuses the activity's Realm and opens one through RealmMigrationHelper only when that field
     * is null, storing it back so the activity keeps it. The cast fails unless the host is a
     * MainActivity.
     */
    private val realmLazy = lazy {
        (requireActivity() as MainActivity).apply {
            if (realm == null) realm = RealmMigrationHelper(requireActivity()).getRealmInstance()
        }.realm!!
    }
    private val realm by realmLazy

    /**
     * The adapter receives this same list object, so it is cleared and refilled in place rather
     * than replaced.
     */
    val authorList by lazy { arrayListOf<AuthorDM>() }

    val adapterLazy = lazy {
        BlockedAuthorAdapter(
            requireContext(),
            authorList,
            this
        )
    }
    private val adapter by adapterLazy


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        authorsLoader.value.setupToolbar()
        // The list outlives the view, so without clearing, a recreated view would show each author
        // twice.
        authorList.clear()
        realm.let {
            // Only profiles whose "blocked" field is true are copied into AuthorDM rows.
            val authors = it.where<UserProfile>().equalTo("blocked", true).findAll()
                authors.forEach { author ->
                    authorList.add(AuthorDM(author.id, author.name, author.description, author.isBlocked))
                }
        }

        binding!!.apply {
            list.adapter = adapter
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_blocked_authors, container, false)
        val i = R.id.blocked_authors_rv
        // If either view is missing from the inflated layout, a NullPointerException naming that
        // view's resource is thrown instead of returning a view.
        val recyclerView = view.findViewById<RecyclerView>(i)
        if (recyclerView != null) {
            val i1 = R.id.blocked_authors_toolbar
            val materialToolbar = view.findViewById<MaterialToolbar>(i1)
            if (materialToolbar != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws.
                binding = ListToolbarBinding(view as ConstraintLayout, recyclerView, materialToolbar)
                 recyclerView.setHasFixedSize(true)
                return binding!!.root
            }
            throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i1)))
        } else {
            throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
        Log.d("MESAJLARIM", "View Destroyed")

        // Clearing the binding stops the fragment from holding views after they are destroyed.
        binding = null
    }
}
