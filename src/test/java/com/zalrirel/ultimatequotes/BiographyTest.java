/*
 * Opens an author's biography the way a user does: it taps the author on the first main-screen
 * card and builds Biography from the intent that tap started. It checks the toolbar title, the
 * biography text and the author's quote list, then likes and bookmarks through the list's own card
 * views. It blocks and unblocks through the toolbar item and the dialog tagged "author". After
 * each toggle, main.refresh() re-reads the feed, so quote "1" leaves and returns.
 */
package com.zalrirel.ultimatequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalrirel.ultimatequotes.Activities.Biography;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.QuoteRecord;
import app.model.UserProfile;
import server.StubServer;

/** The author biography opened from a quote card's author, with its quote list and block action. */
@RunWith(RobolectricTestRunner.class)
public class BiographyTest {
    final MainScreenTest main = new MainScreenTest();

    @Test
    public void biographyListsTheAuthorsQuotesAndBlocksAndUnblocksTheAuthor() throws Exception {
        main.setUp();
        main.launch(null);
        main.card(0).findViewById(R.id.author_name).performClick();
        Intent intent = shadowOf(main.activity).getNextStartedActivity();
        // visible() attaches the window so that the layout manager has laid-out rows to find by
        // position.
        Biography biography = Robolectric.buildActivity(Biography.class, intent).setup().visible().get();
        MainScreenTest.idle();

        MaterialToolbar toolbar = biography.findViewById(R.id.biography_toolbar);
        assertEquals("Seneca", toolbar.getTitle().toString());
        assertTrue(((TextView) biography.findViewById(R.id.author_biograpgy)).getText().toString().startsWith("Roman Stoic"));
        RecyclerView list = biography.findViewById(R.id.biography_quotes);
        // The stub data gives this author three quotes.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Luck is what happens when preparation meets opportunity.",
                ((TextView) first.findViewById(R.id.quote_text)).getText().toString());

        MainScreenTest.press(first.findViewById(R.id.quote_like));
        MainScreenTest.waitFor(() -> quote("1").getUserData().isLiked());
        // StubServer.start() returns the running stub, whose likes map counts exactly one like for
        // quote "1".
        assertEquals(StubServer.start().likes.get("1"), Integer.valueOf(1));
        MainScreenTest.press(first.findViewById(R.id.quote_bookmark));
        assertTrue(quote("1").getUserData().isBookmarked());

        // block toggles: the first call blocks the author with id 1 and the second call unblocks
        // it.
        block(biography);
        assertEquals("Author blocked", ShadowToast.getTextOfLatestToast());
        assertTrue(main.activity.realm.where(UserProfile.class).equalTo("id", 1L).findFirst().isBlocked());
        main.refresh();
        assertFalse(main.feedQuotes().contains("1"));
        block(biography);
        assertEquals("Author unblocked", ShadowToast.getTextOfLatestToast());
        main.refresh();
        assertTrue(main.feedQuotes().contains("1"));
    }

    @Test
    public void theBlockItemOfAnIdWithNoStoredProfileOpensNoDialog() {
        main.setUp();
        main.launch(null);
        // No UserProfile is stored for id 999, so the block item must not add the "author" dialog.
        Intent intent = new Intent(main.activity, Biography.class).putExtra("authorId", 999L);
        Biography biography = Robolectric.buildActivity(Biography.class, intent).setup().visible().get();
        ((MaterialToolbar) biography.findViewById(R.id.biography_toolbar)).getMenu().performIdentifierAction(R.id.block_author, 0);
        MainScreenTest.idle();
        assertNull(biography.getSupportFragmentManager().findFragmentByTag("author"));
    }

    QuoteRecord quote(String id) {
        // Returns the stored record, or null when the id is absent.
        return main.activity.realm.where(QuoteRecord.class).equalTo("id", id).findFirst();
    }

    /** The toolbar's block item, then the dialog's action button. */
    static void block(Biography biography) {
        ((MaterialToolbar) biography.findViewById(R.id.biography_toolbar)).getMenu().performIdentifierAction(R.id.block_author, 0);
        MainScreenTest.idle();
        // The dialog is found by the "author" tag that the block item uses when it adds it.
        DialogFragment dialog = (DialogFragment) biography.getSupportFragmentManager().findFragmentByTag("author");
        dialog.requireView().findViewById(R.id.action_button).performClick();
        MainScreenTest.idle();
    }
}
