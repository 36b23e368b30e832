/*
 * Tests ads and rewarded unlocks for a free user by reusing MainScreenTest's setup and launch and
 * ThemesTest's tab helpers on one shared activity. start resets the main harness, stores
 * remote-config pairs before launching, and points ThemesTest at the launched activity. Tests then
 * read the feed lists, the dialog over the navigation host, the activity-scoped ad view models and
 * the "MobileAds" log tag. Together these show which ad source filled a feed, whether a rewarded
 * ad applied its reward, and whether an ad was shown or replaced.
 */
package com.zalrirel.ultimatequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.zalrirel.ultimatequotes.Activities.NewPremium;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;
import com.zalrirel.ultimatequotes.Helpers.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import ads.AdManager;
import app.billing.BillingPreferences;
import app.feed.QuoteFeedFragment;
import app.core.AppCounters;
import app.feed.FontsTabFragment;
import app.feed.BackgroundsTabFragment;
import app.format.FormatPreferences;
import ui.viewmodel.IdViewModel;
import ui.viewmodel.ItemViewModel;

/** Ads and rewarded unlocks, run from the launcher as a free user. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Reads back the theme and font ids that the rewarded flows apply.
     */
    final FormatPreferences format = new FormatPreferences(context);
    final MainScreenTest main = new MainScreenTest();
    final ThemesTest themes = new ThemesTest();

    /**
     * remote is a flat list of key/value pairs, e.g. "isFeedAdsActive", true. It may be called
     * several times in one test to relaunch with other settings, and setUp runs again each time.
     */
    void start(Object... remote) {
        main.setUp();
        MainScreenTest.remote(remote);
        main.launch(null);
        // ThemesTest's helpers look up tabs on its own main.activity, so it must share the
        // launched one.
        themes.main.activity = main.activity;
    }

    /** The dialog shown over the main screen. */
    DialogFragment dialog() {
        // Takes the first DialogFragment among the children of the primary navigation fragment,
        // that is the navigation host. It returns null when no dialog is shown, which tests use to
        // check that a dialog closed.
        return (DialogFragment) main.activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).findFirst().orElse(null);
    }

    ItemViewModel rewardedAds() {
        // Scoped to the activity, so this returns the same instance the screens use; its
        // selectedItem holds the loaded rewarded ad.
        return new ViewModelProvider(main.activity).get(ItemViewModel.class);
    }

    void press(int id) {
        // requireView() throws if the dialog has no view. The idle lets the click's work finish
        // before the caller asserts.
        dialog().requireView().findViewById(id).performClick();
        MainScreenTest.idle();
    }

    @Test
    public void feedsShowAdMobOrMoPubNativeAdsToFreeUsersOnly() {
        // "feed_ad_source_randomizer" "1" puts native ads straight into the feed objects, so
        // object 4 is a NativeAd. With "0", the list adapter is wrapped in a MoPub adapter that
        // adds ad rows, so adapter position 2 is an ad.
        start("isFeedAdsActive", true, "feed_ad_source_randomizer", "1");
        List<Object> items = main.feed().getFeedObjects();
        assertTrue(items.get(4) instanceof NativeAd);
        assertNotNull(main.card(4).findViewById(R.id.ad_view));

        start("isFeedAdsActive", true, "feed_ad_source_randomizer", "0");
        MoPubRecyclerAdapter placer = (MoPubRecyclerAdapter) main.feed().getBinding().list.getAdapter();
        assertTrue(placer.isAd(2));
        assertNotNull(main.card(2).findViewById(R.id.ad_card_head_line));

        // The premium flag outlives the relaunch. With it, the list keeps the feed's own adapter
        // and no NativeAd enters the items.
        new BillingPreferences(context).getPreferences().putBoolean("is_premium", true);
        start("isFeedAdsActive", true, "feed_ad_source_randomizer", "1");
        assertSame(main.feed().getAdapter(), main.feed().getBinding().list.getAdapter());
        assertFalse(main.feed().getFeedObjects().stream().anyMatch(item -> item instanceof NativeAd));
    }

    @Test
    public void withAdMobAdsAShareOverAnAdRowSharesNothingAndARecreatedFeedTakesItsAdsInItsOwnList() throws Exception {
        start("isFeedAdsActive", true, "feed_ad_source_randomizer", "1");
        // the ad at feed index 4 is the first item fully shown when the storage permission comes
        ((LinearLayoutManager) main.feed().getBinding().list.getLayoutManager()).scrollToPositionWithOffset(4, 0);
        MainScreenTest.idle();
        // Clears activities started earlier, so the assertNull below only sees what the permission
        // result starts.
        shadowOf(main.activity).clearNextStartedActivities();
        main.feed().onRequestPermissionsResult(1067, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        MainScreenTest.idle();
        assertNull(shadowOf(main.activity).getNextStartedActivity());

        // the bookmarks feed's view is made again on the way back from the swipe feed
        main.activity.realm.executeTransaction(r -> {
            main.userData("9").setBookmarked(true);
            main.userData("9").setBookmarkDate(new Date(1000));
        });
        main.tab(R.id.navigation_favorites);
        Object bookmarks = main.feed();
        main.card(0).findViewById(R.id.quote_text).performClick();
        MainScreenTest.idle();
        main.activity.getNavController().popBackStack();
        MainScreenTest.idle();
        // The back trip must keep the same bookmarks fragment instance, even though its view is
        // made again.
        assertSame(bookmarks, main.feed());
        // getAdManager is not public, so it is called through reflection. Its RecyclerView must be
        // the list of the current binding, not the one from before the trip.
        Method adManager = QuoteFeedFragment.class.getDeclaredMethod("getAdManager");
        adManager.setAccessible(true);
        assertSame(main.feed().getBinding().list, ((AdManager) adManager.invoke(main.feed())).getRecyclerView());
    }

    @Test
    public void fontCardsTakeTheTextColourOfAThemeAppliedAfterTheRewardedVideo() {
        start("isRewardedVideoAdsActive", true, "mustWatchAdForFreeThemes", true);
        FontsTabFragment fonts = (FontsTabFragment) themes.tab(1);
        BackgroundsTabFragment backgrounds = (BackgroundsTabFragment) themes.tab(0);
        // Tapping the "no_theme" card opens the browse dialog; its action button runs the rewarded
        // video, after which theme id 1 is applied.
        ThemesTest.tap(backgrounds.recyclerView, ThemesTest.position(backgrounds, "no_theme"), R.id.theme_card);
        assertEquals(R.id.browseThemeDialogFragment, main.destination());
        press(R.id.action_button);
        assertEquals(1, format.getThemeId());
        // The fonts tab must be the same instance, so the colour checked below comes from a
        // refresh and not from a new fragment.
        assertSame(fonts, themes.tab(1));
        TextView name = fonts.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.theme_dummy_text);
        assertEquals(Color.BLACK, name.getCurrentTextColor());
    }

    @Test
    public void withMoPubAdRowsTheShownQuoteIsMarkedSeenAndATappedBookmarkOpensTheSwipeFeedOnIt() throws Exception {
        start("isFeedAdsActive", true, "feed_ad_source_randomizer", "0");
        // list row 3 follows the ad at row 2: it shows the feed's third quote, which is marked seen
        QuoteDM third = (QuoteDM) main.feed().getFeedObjects().get(2);
        assertEquals(third.quote, ((TextView) main.card(3).findViewById(R.id.quote_text)).getText().toString());
        MainScreenTest.waitFor(() -> main.userData(third.id).isRead());
        // The next feed quote (list row 4) is not marked seen.
        assertFalse(main.userData(((QuoteDM) main.feed().getFeedObjects().get(3)).id).isRead());

        // Bookmark dates equal the ids in milliseconds; for example, quote 10 gets Date(10).
        main.activity.realm.executeTransaction(r -> {
            for (String id : List.of("1", "4", "5", "9", "10")) {
                main.userData(id).setBookmarked(true);
                main.userData(id).setBookmarkDate(new Date(Long.parseLong(id)));
            }
        });
        main.tab(R.id.navigation_favorites);
        // In the MoPub list the ad row at position 2 shifts later quotes down by one. Rows 0 and 1
        // hold quotes, row 2 the ad, row 3 feed object 2 and row 4 feed object 3, so card 4 shows
        // the tapped quote.
        QuoteDM tapped = (QuoteDM) main.feed().getFeedObjects().get(3);
        main.card(4).findViewById(R.id.quote_text).performClick();
        MainScreenTest.idle();
        assertEquals(R.id.swipeFeedFragment, main.destination());
        LinearLayoutManager layout = (LinearLayoutManager) main.feed().getBinding().list.getLayoutManager();
        // Polls until the first visible row of the swipe list shows the tapped quote. The nulls
        // cover rows not yet laid out.
        MainScreenTest.waitFor(() -> {
            View shown = layout.findViewByPosition(layout.findFirstVisibleItemPosition());
            TextView text = shown == null ? null : shown.findViewById(R.id.quote_text);
            return text != null && tapped.quote.contentEquals(text.getText());
        });
    }

    @Test
    public void premiumFontAndThemeAreAppliedAfterTheRewardedVideo() {
        start("isRewardedVideoAdsActive", true, "premiumFontsCanChangeWithAd", true, "premiumThemesCanChangeWithAd", true);
        FontsTabFragment fonts = (FontsTabFragment) themes.tab(1);
        // Precondition: font index 1 is premium, so the tap leads to the ad dialog.
        assertTrue(fonts.fonts.get(1).premium);
        ThemesTest.tap(fonts.recyclerView, 1, R.id.theme_card);
        assertEquals(R.id.browseFontDialogFragment, main.destination());
        // The no-action button opens the NewPremium screen and leaves the dialog and its loaded
        // rewarded ad in place.
        press(R.id.no_action_button);
        assertEquals(NewPremium.class.getName(), shadowOf(main.activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(rewardedAds().selectedItem.getValue());
        // The action button plays the rewarded ad; afterwards the dialog is gone and the premium
        // font is applied.
        press(R.id.action_button);
        assertNull(dialog());
        assertEquals(fonts.fonts.get(1).id, format.getFontId());
        // the shown ad is used up and the next one loaded
        assertNotNull(rewardedAds().selectedItem.getValue());

        BackgroundsTabFragment backgrounds = (BackgroundsTabFragment) themes.tab(0);
        int premium = 0;
        while (!backgrounds.themes.get(premium).premium) premium++;
        ThemesTest.tap(backgrounds.recyclerView, premium, R.id.theme_card);
        assertEquals(R.id.browseThemeDialogFragment, main.destination());
        press(R.id.action_button);
        assertNull(dialog());
        assertEquals(backgrounds.themes.get(premium).id, format.getThemeId());
    }

    /** Taps a topic of the search screen; true when its feed opened. */
    boolean openTopic(String name) {
        // A topic feed is on the topicSearch destination, so it is popped back to the search
        // screen; otherwise the search tab is opened.
        if (main.destination() == R.id.topicSearch) main.activity.getNavController().popBackStack();
        else main.tab(R.id.app_bar_search);
        MainScreenTest.idle();
        ((View) MainScreenTest.findText(main.activity.findViewById(R.id.search_viewPager), name).getParent()).performClick();
        MainScreenTest.idle();
        return main.destination() == R.id.topicSearch;
    }

    @Test
    public void aRewardedInterstitialOpensTheTopicAfterTheFreeOpens() {
        // These counters are static and would carry over from earlier tests in the same process.
        AppCounters.openedTopicCount = 0;
        AppCounters.quoteCount = 0;
        // Settings of 2 and 1: two opens are free and the third goes through the rewarded
        // interstitial. The counter then starts over, so the fourth open is free again.
        start("watchAdAfterBrowseTopicCount", 2, "mustWatchAdCountBrowseTopic", 1);
        assertTrue(openTopic("Love"));
        assertTrue(openTopic("Love"));
        assertFalse(shown("5354046379"));
        // the third open comes through the ad's reward; the next ones are free again
        assertTrue(openTopic("Love"));
        assertTrue(shown("5354046379"));
        assertEquals(1, AppCounters.quoteCount);
        // Clears the log so the next shown check only sees new entries.
        ShadowLog.clear();
        assertTrue(openTopic("Love"));
        assertFalse(shown("5354046379"));
        // the loaded ad fails to show (it was used up): the topic opens and the next ad is loaded
        AppCounters.quoteCount = 0;
        IdViewModel ads = new ViewModelProvider(main.activity).get(IdViewModel.class);
        RewardedInterstitialAd usedUp = ads.currentId.getValue();
        // Showing the held ad directly uses it up. The next gated open then meets a show failure,
        // must still open the topic, and must load a different ad.
        usedUp.show(main.activity, null);
        MainScreenTest.idle();
        assertTrue(openTopic("Love"));
        assertNotNull(ads.currentId.getValue());
        assertNotSame(usedUp, ads.currentId.getValue());
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackWithAFreshAd() {
        AppOpenManager manager = ((UltimateQuotesApplication) context).getAppOpenManager();
        // the provider the manifest declares, started as the device starts it with the process
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<NewPremium> screen = Robolectric.buildActivity(NewPremium.class).setup();
        MainScreenTest.idle();
        // The first ad is loaded, but nothing is shown while the screen is first opening.
        assertNotNull(manager.appOpenAd);
        assertFalse(shownOn("3419835294", "Activities.NewPremium"));
        // back in the foreground: the ad is shown and the next one loaded
        screen.pause().stop();
        // Runs the main-looper work queued over the next second after the stop, before the app
        // returns.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
        MainScreenTest.idle();
        assertTrue(shownOn("3419835294", "Activities.NewPremium"));
        assertNotNull(manager.appOpenAd);
        // an ad loaded four hours ago or more is not shown but replaced
        ShadowLog.clear();
        // Moves the load time back 4 * 3600_000 = 14,400,000 ms. The ad then counts as four hours
        // old, so it must not be shown but replaced by a new object.
        manager.loadTime -= 4 * 3600_000L;
        Object stale = manager.appOpenAd;
        screen.pause().stop();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().resume();
        MainScreenTest.idle();
        assertFalse(shownOn("3419835294", "Activities.NewPremium"));
        assertTrue(stale != manager.appOpenAd);
    }

    static boolean shown(String adUnit) {
        // An empty screen makes the match " shown on " alone, so a show on any screen counts.
        return shownOn(adUnit, "");
    }

    /** Earlier tests' app-open managers stay on the process-wide lifecycle, so a log names the screen too. */
    static boolean shownOn(String adUnit, String screen) {
        // Searches the "MobileAds" log tag for a message naming the ad unit and the screen, e.g.
        // "… shown on Activities.NewPremium".
        return ShadowLog.getLogsForTag("MobileAds").stream().anyMatch(log -> log.msg.contains(adUnit + " shown on " + screen));
    }
}
