/*
 * Robolectric tests of opening premium authors and topics from the search tab through a rewarded
 * video. They reuse an AdsTest for ad setup, dialog lookup and the rewarded-ad model, and the
 * MainScreenTest it owns for navigation and feed reads. Each test turns ads on with one remote
 * flag, taps a search card by its visible name, then presses the browse dialog's action button.
 */
package com.zalrirel.ultimatequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalrirel.ultimatequotes.Activities.Biography;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Premium authors and topics opened from the search screen through a rewarded video. */
@RunWith(RobolectricTestRunner.class)
public class RewardUnlockTest {
    final AdsTest ads = new AdsTest();
    /**
     * Taken from `ads` rather than built anew, so both helpers drive the same activity.
     */
    final MainScreenTest main = ads.main;

    /** Taps a card of the search screen's topics (page 0) or authors (page 1). */
    void tapSearchCard(int page, String name) {
        main.tab(R.id.app_bar_search);
        ViewPager2 pager = main.activity.findViewById(R.id.search_viewPager);
        // Passing false for smooth scroll means an idle is enough to settle the page, with no
        // animation to run.
        pager.setCurrentItem(page, false);
        MainScreenTest.idle();
        ((View) MainScreenTest.findText(pager, name).getParent()).performClick();
        MainScreenTest.idle();
    }

    @Test
    public void theRewardedVideoOpensTheAuthorsBiography() {
        ads.start("authorRewardAdEnabled", true);
        tapSearchCard(1, "Confucius");
        assertEquals(R.id.browseAuthorDialogFragment, main.destination());
        ads.press(R.id.action_button);
        // With a loaded ad, pressing the button closes the dialog before the target opens.
        assertNull(ads.dialog());
        Intent biography = shadowOf(main.activity).getNextStartedActivity();
        assertEquals(Biography.class.getName(), biography.getComponent().getClassName());
        // The author tapped as "Confucius" is id 2 in the seeded data.
        assertEquals(2L, biography.getLongExtra("authorId", 0));
    }

    @Test
    public void theRewardedVideoOpensThePremiumTopicsFeed() {
        ads.start("premiumTopicsCanOpenWithAd", true);
        tapSearchCard(0, "Success");
        assertEquals(R.id.browseTopicDialogFragment, main.destination());
        ads.press(R.id.action_button);
        assertNull(ads.dialog());
        assertEquals(R.id.topicSearch, main.destination());
        assertEquals("Success", main.title());
        // The unlocked feed holds the Success topic's quotes in this order.
        assertEquals(List.of("1", "3", "4", "11"), main.feedQuotes());
    }

    @Test
    public void withoutALoadedAdTheTapAsksForOne() {
        ads.start("premiumTopicsCanOpenWithAd", true);
        // Clearing the selected ad makes the press find no loaded ad; the non-null value checked
        // below shows that a new one was loaded afterwards.
        ads.rewardedAds().setSelectedItem(null);
        tapSearchCard(0, "Success");
        ads.press(R.id.action_button);
        // the dialog stays open and the activity loads the next ad
        assertEquals(R.id.browseTopicDialogFragment, main.destination());
        assertNotNull(ads.rewardedAds().selectedItem.getValue());
    }
}
