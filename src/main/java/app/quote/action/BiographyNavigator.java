/*
 * Sends the user from one of several quote screens to an author's biography screen. The
 * constructor finds the fragment's NavController and records its current destination once.
 * navigateToBiography then picks the action by the fragment's type and fires it only when the
 * recorded destination is where that action starts. Each branch sends the author id as a long
 * under "authorId" in a Bundle.
 */
package app.quote.action;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.zalrirel.ultimatequotes.MainActivityFragments.BookmarkFragmentNew;
import com.zalrirel.ultimatequotes.MainActivityFragments.HomeFragmentNew;
import com.zalrirel.ultimatequotes.MainActivityFragments.SwipeFeedFragmentNew;
import com.zalrirel.ultimatequotes.MainActivityFragments.TopicSearchResultFragment;
import com.zalrirel.ultimatequotes.MainActivityFragments.TopicTextSearch;
import com.zalrirel.ultimatequotes.R;

import java.util.HashMap;

public final class BiographyNavigator {
    public final NavController navController;
    /**
     * This is captured at construction and not re-read per call, so a navigator kept after the
     * graph moves on compares against the older destination and does not navigate.
     */
    public final NavDestination currentDestination;
    public final Fragment fragment;

    public BiographyNavigator(Fragment fragment) {
        this.fragment = fragment;

        // Walks up from the fragment to its NavHost; the fragment must be hosted in one, or this
        // call throws.
        NavController controller = NavHostFragment.findNavController(fragment);

        this.navController = controller;
        this.currentDestination = navController.getCurrentDestination();
    }

    // Opens the author's biography, using the action that belongs to the hosting screen
    public final void navigateToBiography(long authorId) {
        // A fragment of any other type, or a null fragment, falls through every branch and nothing
        // happens.
        if (fragment instanceof HomeFragmentNew) {

            HashMap<String, Object> arguments = new HashMap<>();
            arguments.put("authorId", authorId);

            // NavController throws for an action its current destination does not define, so when
            // the recorded destination is not the home screen the call is skipped instead.
            if (currentDestination != null && currentDestination.getId() == R.id.navigation_home) {
                NavController controller = navController;

                Bundle bundle = new Bundle();
                if (arguments.containsKey("authorId")) {
                    // The boxed Long from the map is unboxed into the bundle's long extra; for
                    // example, authorId 42 travels as 42L under "authorId".
                    bundle.putLong("authorId", (Long) arguments.get("authorId"));
                }

                controller.navigate(R.id.action_navigation_home_to_biography, bundle, null);
            }

        } else if (fragment instanceof TopicSearchResultFragment) {
            HashMap<String, Object> arguments = new HashMap<>();
            arguments.put("authorId", authorId);

            // Same pattern as the home branch, keyed to the topic search destination and its
            // action.
            if (currentDestination != null && currentDestination.getId() == R.id.topicSearch) {
                NavController controller = navController;

                Bundle bundle = new Bundle();
                if (arguments.containsKey("authorId")) {
                    bundle.putLong("authorId", (Long) arguments.get("authorId"));
                }

                controller.navigate(R.id.action_topicSearch_to_biography, bundle, null);
            }

        } else if (fragment instanceof TopicTextSearch) {
            HashMap<String, Object> arguments = new HashMap<>();
            arguments.put("authorId", authorId);

            // Topic text search branch; it navigates only from the topicTextSearch destination.
            if (currentDestination != null && currentDestination.getId() == R.id.topicTextSearch) {
                NavController controller = navController;

                Bundle bundle = new Bundle();
                if (arguments.containsKey("authorId")) {
                    bundle.putLong("authorId", (Long) arguments.get("authorId"));
                }

                controller.navigate(R.id.action_topicTextSearch_to_biography, bundle, null);
            }

        } else if (fragment instanceof BookmarkFragmentNew) {
            HashMap<String, Object> arguments = new HashMap<>();
            arguments.put("authorId", authorId);

            // The bookmarks screen corresponds to the favorites destination, so the guard compares
            // against navigation_favorites.
            if (currentDestination != null && currentDestination.getId() == R.id.navigation_favorites) {
                NavController controller = navController;

                Bundle bundle = new Bundle();
                if (arguments.containsKey("authorId")) {
                    bundle.putLong("authorId", (Long) arguments.get("authorId"));
                }

                controller.navigate(R.id.action_navigation_favorites_to_biography, bundle, null);
            }

        } else if (fragment instanceof SwipeFeedFragmentNew) {

            HashMap<String, Object> arguments = new HashMap<>();
            arguments.put("authorId", authorId);

            // Swipe feed branch; every branch sends the same "authorId" key, and only the action
            // id differs.
            if (currentDestination != null && currentDestination.getId() == R.id.swipeFeedFragment) {
                NavController controller = navController;

                Bundle bundle = new Bundle();
                if (arguments.containsKey("authorId")) {
                    bundle.putLong("authorId", (Long) arguments.get("authorId"));
                }

                controller.navigate(R.id.action_swipeFeedFragment_to_biography, bundle, null);
            }
        }
    }
}
