/*
 * Inflates the welcome layout and wires its one button to the navigation action toward the
 * quote-count step; it keeps no state.
 */
package com.zalrirel.ultimatequotes.OpeningFirstTimeFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zalrirel.ultimatequotes.R

/** First onboarding step (destination `welcome`): greets the user and goes on to the quote count. */
class Welcome : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.welcome_continue).setOnClickListener {
            // The action is resolved from the current destination, so that destination must define
            // action_welcome_to_quoteCount.
            NavHostFragment.findNavController(this).navigate(R.id.action_welcome_to_quoteCount)
        }
    }
}
