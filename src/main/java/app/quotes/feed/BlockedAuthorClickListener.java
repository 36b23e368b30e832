/*
 * Handles a tap on a blocked author card. It logs the same "AuthorClicked" event with the author's
 * name, then navigates to the biography with the author id. Navigation runs only while the current
 * destination is blockedAuthorsFragment, so a tap arriving after the screen has already moved on
 * does nothing.
 */
package app.quotes.feed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.firebase.AnalyticsLogger;
import app.feed.ActionBlockedAuthorsFragmentToBiography;
import com.zalrirel.ultimatequotes.R;

public final class BlockedAuthorClickListener implements View.OnClickListener {

    public final BlockedAuthorAdapter adapter;
    public final int position;

    public BlockedAuthorClickListener(BlockedAuthorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        AnalyticsLogger logger = (AnalyticsLogger) this.adapter.lazyAnalytics.getValue();
        Bundle params = new Bundle();
        params.putString("selectedAuthor", this.adapter.authors.get(this.position).name);
        logger.logEvent("AuthorClicked", params);

        ActionBlockedAuthorsFragmentToBiography action = new ActionBlockedAuthorsFragmentToBiography(null);
        long authorId = adapter.authors.get(this.position).id;
        // The id is stored in the action's values map under authorId, the key the biography
        // navigation carries.
        action.values.put("authorId", Long.valueOf(authorId));
        NavDestination destination = NavHostFragment.findNavController(this.adapter.fragment).getCurrentDestination();
        if (destination != null && destination.getId() == R.id.blockedAuthorsFragment) {
            NavHostFragment.findNavController(this.adapter.fragment).navigate(action);
        }
    }
}
