/*
 * Robolectric tests that build the lock-screen fragment and the Biography activity with ads
 * switched on through remote config, then cut the network to push each screen down its fallbacks
 * to the in-house promo card. setUp empties the shared analytics event list before each test, so
 * `logged` only finds events that test produced. The helpers build a screen through its activity,
 * idle the main looper through MainScreenTest and reach the fragment through two nested navigation
 * hosts. `click` returns the data URI of the activity a tapped card starts. Premium and rate flags
 * go straight into the app's preference wrappers to switch branches.
 */
package com.zalrirel.ultimatequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrirel.ultimatequotes.Activities.Biography;
import com.zalrirel.ultimatequotes.Activities.LockScreenFragment;
import com.zalrirel.ultimatequotes.Activities.NewLockScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.billing.BillingPreferences;
import app.prefs.FactsPreferences;
import lib.base.promo.SocialViewModel;

/** Lock-screen and biography native ads for free users, their fallbacks, and the in-house promo card. */
@RunWith(RobolectricTestRunner.class)
public class PromoAdsTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Event strings read through the analytics instance; `logged` matches them by event-name
     * prefix and a "type=" substring.
     */
    final List<String> events = FirebaseAnalytics.getInstance(context).events;

    @Before
    public void setUp() {
        events.clear();
        // Each test starts with ads on and the read-more button off, with the source randomizer
        // fixed so the first test can expect the admob source.
        MainScreenTest.remote("isAdsActive", true, "ad_source_randomizer", "1", "readMoreButtonAvailable", false);
    }

    void offline() {
        // The inactive network stays set on the shadow for the rest of the test, so every screen
        // built after this call is offline too.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
    }

    LockScreenFragment lockScreen() {
        // setup() takes the activity through create, start and resume, and the idle that follows
        // lets the posted ad loads finish before the fragment is read.
        NewLockScreen screen = Robolectric.buildActivity(NewLockScreen.class, new Intent(context, NewLockScreen.class)).setup().get();
        MainScreenTest.idle();
        // The activity's primary navigation fragment is the nav host, and its child's primary
        // navigation fragment is the lock screen; the cast throws if another destination is
        // showing.
        return (LockScreenFragment) screen.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    Biography biography() {
        Biography biography = Robolectric.buildActivity(Biography.class, new Intent(context, Biography.class).putExtra("authorId", 1L)).setup().get();
        MainScreenTest.idle();
        return biography;
    }

    boolean logged(String event, String type) {
        // Prefix and substring matching: type "ULTIMATE_FACTS" would also match an event carrying
        // type=ULTIMATE_FACTS_APP.
        return events.stream().anyMatch(e -> e.startsWith(event) && e.contains("type=" + type));
    }

    /** Clicks the view and returns the address of the activity it started. */
    static Uri click(View view) {
        view.performClick();
        MainScreenTest.idle();
        // getNextStartedActivity consumes the intent and returns null when nothing was started,
        // which makes getData throw.
        return shadowOf((Activity) view.getContext()).getNextStartedActivity().getData();
    }

    @Test
    public void lockScreenAdMobFailsThenMoPubThenThePromoCardShows() {
        // Going offline before the fragment is built makes both network sources fail during setup,
        // which leaves only the promo card.
        offline();
        LockScreenFragment fragment = lockScreen();
        assertEquals(fragment.getString(R.string.admob), fragment.getAdSource());
        ViewGroup container = fragment.getBinding().ultimateQuotesContainer;
        assertTrue(events.contains("mopub_failed_without_internet"));
        assertNotNull(container.findViewById(R.id.in_house_promo_card));
        assertTrue(logged("in_app_ads_impression", "ULTIMATE_QUOTES_INSTAGRAM"));

        // The second lockScreen() builds a new activity, which reads this premium flag and shows
        // the premium text with an empty ad container.
        new BillingPreferences(context).getPreferences().putBoolean("is_premium", true);
        LockScreenFragment premium = lockScreen();
        assertEquals(View.VISIBLE, premium.getBinding().premiumTextHolder.getVisibility());
        assertEquals(0, premium.getBinding().ultimateQuotesContainer.getChildCount());
    }

    @Test
    public void biographyShowsTheMoPubAdOnlineAndThePromoCardOffline() {
        // The default network is active here, so the network ad card fills the slot and no promo
        // card is shown.
        ViewGroup slot = biography().findViewById(R.id.article_ad_fragment);
        assertNotNull(slot.findViewById(R.id.ad_card_head_line));
        assertNull(slot.findViewById(R.id.in_house_promo_card));

        // A new Biography is built after going offline, so the same slot now holds the promo card
        // instead of the ad card.
        offline();
        slot = biography().findViewById(R.id.article_ad_fragment);
        assertNull(slot.findViewById(R.id.ad_card_head_line));
        assertNotNull(slot.findViewById(R.id.in_house_promo_card));
        assertTrue(logged("in_app_ads_impression", "ULTIMATE_QUOTES_INSTAGRAM"));
    }

    @Test
    public void promoCardsOpenTheProfileOrTheOtherAppsDynamicLinkElseThePlayStore() {
        LockScreenFragment fragment = lockScreen();
        ViewGroup container = fragment.getBinding().ultimateQuotesContainer;
        FactsPreferences prefs = new FactsPreferences(context);
        prefs.getPrefs().putBoolean("not_show_rate_again", true);
        // Emptying the container first means findViewById can only find the card that the next
        // showNextAd adds.
        container.removeAllViews();
        LockScreenFragment.showNextAd(fragment);
        assertTrue(logged("in_app_ads_impression", "ULTIMATE_QUOTES_INSTAGRAM"));
        assertEquals("https://www.instagram.com/example_ultimate_quotes",
                click(container.findViewById(R.id.in_house_promo_card)).toString());
        assertTrue(logged("in_app_ads_clicked", "ULTIMATE_QUOTES_INSTAGRAM"));

        // With this flag set, the next card is the other-app type: its click opens a link on the
        // app-home host carrying the package and the store URL as query parameters.
        prefs.getPrefs().putBoolean("uf_twitter", true);
        container.removeAllViews();
        LockScreenFragment.showNextAd(fragment);
        Uri link = click(container.findViewById(R.id.in_house_promo_card));
        assertEquals("app-home.example", link.getHost());
        assertEquals("com.example.ultimatefacts", link.getQueryParameter("apn"));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.ultimatefacts", link.getQueryParameter("link"));
        assertTrue(logged("in_app_ads_clicked", "ULTIMATE_FACTS_APP"));

        container.removeAllViews();
        // Calling showInHouseAd directly with these arguments yields a card that opens the store
        // URL itself rather than the app-home link.
        new SocialViewModel(fragment.requireActivity(), "", null).showInHouseAd(container, true);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.ultimatefacts",
                click(container.findViewById(R.id.in_house_promo_card)).toString());
    }
}
