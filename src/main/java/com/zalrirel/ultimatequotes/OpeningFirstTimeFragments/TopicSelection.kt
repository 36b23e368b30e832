/*
 * Shows the topics stored in Realm as a two-column grid and moves on to the lock-screen info step
 * on Continue. The adapter gets the same Realm instance, so each toggle is written through it.
 * That Realm is opened on the first view creation and closed only in onDestroy, so it stays open
 * for the fragment's whole life, across view re-creations.
 */
package com.zalrirel.ultimatequotes.OpeningFirstTimeFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.TextRecord
import app.quotes.feed.TopicSelectionAdapter
import app.realm.migration.RealmMigrationHelper
import com.zalrirel.ultimatequotes.DataModels.TopicDM
import com.zalrirel.ultimatequotes.R
import io.realm.Realm

/**
 * Onboarding step (destination `topicSelection`): the topics as cards; toggling one stores whether
 * it is preferred on the topic in Realm (TopicSelectionAdapter's listeners).
 */
class TopicSelection : Fragment() {

    /**
     * Lazy so that no Realm is opened before a view exists; the isInitialized() check in onDestroy
     * depends on this.
     */
    private val realmLazy = lazy { RealmMigrationHelper(requireActivity()).getRealmInstance() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_topic_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val realm: Realm = realmLazy.value
        // A snapshot: each stored TextRecord's fields are copied into one TopicDM at this moment.
        val topics = realm.where(TextRecord::class.java).findAll().map {
            TopicDM(it.id, it.name, it.image, it.isChecked, it.isHighlighted, it.isPreferred)
        }
        view.findViewById<RecyclerView>(R.id.topic_selection_rv).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = TopicSelectionAdapter(requireActivity(), topics, realm)
        }
        view.findViewById<Button>(R.id.topic_selection_continue).setOnClickListener {
            // Navigating only while topicSelection is current keeps a second quick tap from asking
            // for an action the next destination lacks. NavController rejects such an action with
            // an exception.
            if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.topicSelection) {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_topicSelection_to_lockScreenInfo3, Bundle(), null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (realmLazy.isInitialized()) realmLazy.value.close()
    }
}
