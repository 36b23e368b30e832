/*
 * Handles a tap on an author search card. It first logs an "AuthorClicked" event with the author's
 * name. If the remote-config flag authorRewardAdEnabled is on, it then navigates to an author
 * dialog destination; otherwise it navigates to the biography. The author id is passed in both
 * cases. Either navigation runs only while the controller's current destination is app_bar_search,
 * so a tap that arrives after the screen has moved on does nothing.
 */
package app.quotes.feed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.firebase.AnalyticsLogger;
import app.firebase.RemoteConfigManager;
import app.feed.ActionAppBarSearchToBiography;
import com.zalrirel.ultimatequotes.R;

import java.util.HashMap;

public final class AuthorClickListener implements View.OnClickListener {

    public final AuthorAdapter adapter;
    public final int position;

    public AuthorClickListener(AuthorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        AnalyticsLogger logger = (AnalyticsLogger) adapter.lazyAnalytics.getValue();
        Bundle params = new Bundle();
        params.putString("selectedAuthor", this.adapter.authors.get(this.position).name);
        logger.logEvent("AuthorClicked", params);

        if (((RemoteConfigManager) this.adapter.lazyRemoteConfig.getValue()).getBoolean("authorRewardAdEnabled")) {
            // The id is boxed into a map and copied back into a Bundle; the containsKey check
            // below always passes because the key was just put.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("authorId", Long.valueOf(adapter.authors.get(this.position).id));
            NavDestination destination = NavHostFragment.findNavController(this.adapter.fragment).getCurrentDestination();
            if (destination != null && destination.getId() == R.id.app_bar_search) {
                NavController c = NavHostFragment.findNavController(this.adapter.fragment);
                Bundle arguments = new Bundle();
                if (hashMap.containsKey("authorId")) {
                    arguments.putLong("authorId", (Long) hashMap.get("authorId"));
                }
                // Null NavOptions means the navigation uses the options defined on the action
                // itself.
                c.navigate(R.id.action_app_bar_search_to_browseAuthorDialogFragment, arguments, null);
            }

        } else {

            // Here the author id is placed in the action's arguments map under authorId before the
            // action is handed to navigate.
            ActionAppBarSearchToBiography action = new ActionAppBarSearchToBiography(null);
            long authorId = adapter.authors.get(this.position).id;
            action.arguments.put("authorId", Long.valueOf(authorId));
            NavDestination destination = NavHostFragment.findNavController(this.adapter.fragment).getCurrentDestination();
            if (destination != null && destination.getId() == R.id.app_bar_search) {
                NavHostFragment.findNavController(this.adapter.fragment).navigate(action);
            }

        }
    }
}
