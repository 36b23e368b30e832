/*
 * End-to-end Robolectric tests of the main activity, always reached through SplashScreen, against
 * StubServer and the activity's Realm. setUp marks onboarding done and the swipe hint as seen,
 * then resets remote config; a test may call remote() again with its own values before launch().
 * The helpers reach the fragment shown inside the navigation host, scroll the feed to a card, and
 * read a quote's FactRecord from activity.realm. The tests cover feed ranking and filtering, the
 * rate-us card, the campaign offer, bookmarks, search, card actions, like requests answered with a
 * non-number, wallpaper and the legacy pager.
 */
package com.zalrirel.ultimatequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.NoCache;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zalrirel.ultimatequotes.Activities.MainActivity;
import com.zalrirel.ultimatequotes.Activities.SplashScreen;
import com.zalrirel.ultimatequotes.DataModels.QuoteDM;
import com.zalrirel.ultimatequotes.Activities.NewPremium;
import com.zalrirel.ultimatequotes.DialogueFragments.RemoteCampaignDialog;
import com.zalrirel.ultimatequotes.DialogueFragments.SetWallpaperDialogueFragment;
import com.zalrirel.ultimatequotes.DialogueFragments.SwipeDialog;
import com.zalrirel.ultimatequotes.InAppRateUs.UqRateUs;
import com.zalrirel.ultimatequotes.MainActivityFragments.SwipeFeedFragmentNew;
import com.zalrirel.ultimatequotes.MainActivityFragments.TopicSearchResultFragment;
import com.zalrirel.ultimatequotes.MainActivityFragments.TopicTextSearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.billing.BillingPreferences;
import app.core.AppManager;
import app.core.quotes.callbacks.LikeCountObserver;
import app.feed.QuoteFeedFragment;
import app.model.FactRecord;
import app.model.QuoteRecord;
import app.model.UserProfile;
import app.quotes.network.LikeCallback;
import app.quotes.network.QuoteLikeRequest;
import app.quotes.network.QuoteLikeUpdateRequest;
import quote.fragment.FeedFragment;
import server.StubServer;

/** The main screen and its feeds, run from the launcher with onboarding completed. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Texts of the seeded quotes with these ids; the tests compare card text and clipboard
     * contents against them.
     */
    static final String Q3 = "Difficulties strengthen the mind, as labor does the body.";
    static final String Q7 = "Nature does not hurry, yet everything is accomplished.";
    static final String Q9 = "A journey of a thousand miles begins with a single step.";

    final Context context = RuntimeEnvironment.getApplication();
    MainActivity activity;
    ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Started before every test, so network calls made while launching reach the stub.
        StubServer.start();
        // The completed flag makes the splash screen start MainActivity, and the swipe flag keeps
        // the first-run hint closed unless a test removes it.
        context.getSharedPreferences("Ultimate_Facts_Prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("isPreferenceCompleted", true).putBoolean("is_swipe_dialog_show", true).commit();
        remote();
    }

    /** Remote config values of this test (the rest read as unset; no rate-us card unless asked). */
    static void remote(Object... keysAndValues) {
        // Every call starts again from in_app_opening_time = 1000, so values from an earlier call
        // do not carry over; remote("campaign_no", 7) yields {in_app_opening_time=1000,
        // campaign_no=7}.
        Map<String, Object> values = new HashMap<>(Map.of("in_app_opening_time", 1000));
        // Arguments alternate key then value, so an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) values.put((String) keysAndValues[i], keysAndValues[i + 1]);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    /**
     * The launcher intent, with farQuoteId when given, goes through the splash screen, and the
     * intent the splash starts becomes MainActivity's intent. Sets controller and activity, which
     * the other helpers rely on.
     */
    MainActivity launch(String farQuoteId) {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (farQuoteId != null) launcher.putExtra("farQuoteId", farQuoteId);
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        activity = controller.setup().visible().get();
        idle();
        return activity;
    }

    static void idle() {
        // Advances the main looper 300 ms, so tasks posted with short delays also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Polls up to 200 times: the sleep lets background threads finish and the idle delivers their
     * results, about 4 s of real time before the final assert fails the test.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The activity's primary navigation fragment hosts the destinations, and its child manager's
     * primary navigation fragment is the one on screen.
     */
    Fragment current() {
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    int destination() {
        return activity.getNavController().getCurrentDestination().getId();
    }

    /**
     * Throws ClassCastException when the shown destination is not a QuoteFeedFragment.
     */
    QuoteFeedFragment feed() {
        return (QuoteFeedFragment) current();
    }

    List<String> feedQuotes() {
        List<String> ids = new ArrayList<>();
        // Items that are not quotes appear as String.valueOf(item); the rate-us card shows up as
        // "0.0".
        for (Object item : feed().getFeedObjects()) ids.add(item instanceof QuoteDM ? ((QuoteDM) item).id : String.valueOf(item));
        return ids;
    }

    String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    void tab(int id) {
        activity.getBinding().bottomNav.setSelectedItemId(id);
        idle();
    }

    /** The card shown at the position of the current feed's list. */
    View card(int position) {
        RecyclerView list = feed().getBinding().list;
        // Scrolling and then idling lays the card out; without this, findViewByPosition returns
        // null for a card off screen.
        list.scrollToPosition(position);
        idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Holds the pressed state during the click, as a finger tap does, and clears it afterwards.
     */
    static void press(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    FactRecord userData(String quoteId) {
        // Throws NullPointerException when no quote has this id.
        return activity.realm.where(QuoteRecord.class).equalTo("id", quoteId).findFirst().getUserData();
    }

    /**
     * Depth-first search that checks the root first and returns the first TextView whose text
     * equals the given text, or null.
     */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void mainScreenShowsTheFarQuoteFirstAndItsTabs() throws Exception {
        // Quote 7 is passed as the far quote, so it opens the home feed.
        launch("7");
        assertEquals(R.id.navigation_home, destination());
        assertEquals("Home", title());
        assertEquals("7", feedQuotes().get(0));
        assertEquals(Q7, ((TextView) card(0).findViewById(R.id.quote_text)).getText().toString());
        // The feed reads the same Realm instance as the activity, not a separate one.
        assertTrue(feed().getRealm() == activity.realm);

        // reselecting the shown tab scrolls its feed back to the top
        card(3);
        // Selecting the tab already shown after scrolling to card 3.
        tab(R.id.navigation_home);
        LinearLayoutManager layout = (LinearLayoutManager) feed().getBinding().list.getLayoutManager();
        waitFor(() -> layout.findFirstVisibleItemPosition() == 0);

        tab(R.id.navigation_favorites);
        assertEquals("Bookmarks", title());
        // No quote is bookmarked yet, so the empty text shows.
        assertEquals(View.VISIBLE, feed().getBinding().emptyText.getVisibility());
        tab(R.id.app_bar_search);
        assertEquals("Search", title());
        tab(R.id.navigation_home);
        assertEquals("Home", title());
    }

    @Test
    public void homeFeedRanksUnseenQuotesMarksSeenAndRefreshes() throws Exception {
        // Without the flag, the swipe hint opens on this launch.
        context.getSharedPreferences("Ultimate_Facts_Prefs", Context.MODE_PRIVATE).edit().remove("is_swipe_dialog_show").commit();
        // rate_us_position 3 puts the rate-us card at index 3 of the feed.
        remote("random_percentage", "1", "rate_us_position", 3, "rate_us_opening_count", 0, "in_app_opening_time", -1);
        launch(null);
        // best rank first, the rate-us card at the remote position
        assertEquals(List.of("3", "8", "6", "0.0", "1"), feedQuotes().subList(0, 5));
        // the first-run swipe hint opens once
        assertEquals(R.id.swipeDialog, destination());
        // The flag is set once the hint has opened, so later launches skip it.
        assertTrue(context.getSharedPreferences("Ultimate_Facts_Prefs", Context.MODE_PRIVATE).getBoolean("is_swipe_dialog_show", false));
        SwipeDialog hint = (SwipeDialog) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof SwipeDialog).findFirst().get();
        hint.requireView().findViewById(R.id.swipe_close).performClick();
        idle();
        // the quote on screen is seen, the next is not
        waitFor(() -> userData("3").isRead());
        assertFalse(userData("8").isRead());

        // Quote 3 is now seen, so after the refresh quote 8 leads.
        refresh();
        assertEquals("8", feedQuotes().get(0));
        assertEquals(R.id.navigation_home, destination());
    }

    @Test
    public void starsOnTheHomeRateCardOpenTheRateUsSheetAndTheCardLeavesWhenItCloses() {
        // Same remote values as the ranking test, so the rate-us card sits at index 3.
        remote("random_percentage", "1", "rate_us_position", 3, "rate_us_opening_count", 0, "in_app_opening_time", -1);
        launch(null);
        assertEquals("0.0", feedQuotes().get(3));
        RatingBar stars = card(3).findViewById(R.id.ratingBar);
        // The touch point lies 70% across the stars' inner width; the sheet reads it as value 4
        // with index 3.
        float x = stars.getPaddingLeft() + (stars.getWidth() - stars.getPaddingLeft() - stars.getPaddingRight()) * 0.7f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point, centred vertically, form one tap.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, stars.getHeight() / 2f, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, stars.getHeight() / 2f, 0));
        idle();
        UqRateUs sheet = (UqRateUs) activity.getSupportFragmentManager().findFragmentByTag("rate");
        assertEquals(4f, sheet.getRateValue(), 0);
        assertEquals(3, sheet.getRatingIndex());
        // Closing the sheet removes the card, so quote 1 moves up to index 3.
        sheet.requireView().findViewById(R.id.rate_us_no_action).performClick();
        idle();
        assertEquals(List.of("3", "8", "6", "1"), feedQuotes().subList(0, 4));
    }

    @Test
    public void aRunningRemoteCampaignShowsItsOfferOnceAndItsButtonOpensPremium() {
        // The campaign started a second ago and lasts an hour, so it is running at launch.
        remote("isRemoteCampaignEnabled", true, "campaingStartDate", System.currentTimeMillis() - 1000,
                "campaignDuration", 3_600_000L, "campaign_no", 7);
        launch(null);
        RemoteCampaignDialog offer = (RemoteCampaignDialog) activity.getSupportFragmentManager().findFragmentByTag("remote_campaign");
        // The campaign number is recorded once the offer appears on the home screen.
        assertEquals(7, new BillingPreferences(context).getPreferences().getInt("remote_campaign_appeared_in_home", 0));
        offer.requireView().findViewById(R.id.special_offer_action_button).performClick();
        Intent premium = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPremium.class.getName(), premium.getComponent().getClassName());
        assertTrue(premium.getBooleanExtra("cameFromBargainDialog", false));

        // After a full teardown and a new launch the recorded number 7 stops the offer from
        // showing again.
        controller.pause().stop().destroy();
        launch(null);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("remote_campaign"));
    }

    @Test
    public void bookmarksNewestFirstAndTapOpensSwipeFeed() throws Exception {
        launch(null);
        // Quote 9 gets a bookmark date 1000 ms after the epoch, so the bookmark made next sorts
        // before it.
        activity.realm.executeTransaction(r -> {
            userData("9").setBookmarked(true);
            userData("9").setBookmarkDate(new Date(1000));
        });
        // Card 0 is quote 3, the top-ranked quote.
        press(card(0).findViewById(R.id.quote_bookmark));
        assertTrue(userData("3").isBookmarked());
        assertNotNull(userData("3").getDate());

        tab(R.id.navigation_favorites);
        assertEquals(List.of("3", "9"), feedQuotes());
        assertEquals(View.GONE, feed().getBinding().emptyText.getVisibility());
        // Tapping the second bookmark opens the swipe feed with the same list, scrolled to that
        // quote.
        card(1).findViewById(R.id.quote_text).performClick();
        idle();
        assertEquals(R.id.swipeFeedFragment, destination());
        assertTrue(current() instanceof SwipeFeedFragmentNew);
        assertEquals(List.of("3", "9"), feedQuotes());
        LinearLayoutManager layout = (LinearLayoutManager) feed().getBinding().list.getLayoutManager();
        waitFor(() -> layout.findFirstVisibleItemPosition() == 1);
    }

    @Test
    public void searchOpensTopicsAuthorsAndTextResults() throws Exception {
        launch(null);
        tab(R.id.app_bar_search);
        // The topic label's parent is the tappable grid item.
        ViewPager2 pager = activity.findViewById(R.id.search_viewPager);
        ((View) findText(pager, "Love").getParent()).performClick();
        idle();
        assertTrue(current() instanceof TopicSearchResultFragment);
        assertEquals("Love", title());
        // Topic "Love" holds quotes 6 and 8.
        assertEquals(List.of("6", "8"), feedQuotes());

        activity.getNavController().popBackStack();
        idle();
        // Looked up again after navigating back instead of reusing the earlier reference.
        pager = activity.findViewById(R.id.search_viewPager);
        pager.setCurrentItem(1, false);
        idle();
        for (String author : new String[]{"Confucius", "Lao Tzu", "Seneca"}) assertNotNull(findText(pager, author));
        // an author blocked meanwhile leaves the grid when the screen comes back
        activity.realm.executeTransaction(r -> r.where(UserProfile.class).equalTo("id", 1L).findFirst().setBlocked(true));
        // Pausing and resuming rebuilds the author grid, so user 1 (Seneca) drops out.
        controller.pause().resume();
        idle();
        assertEquals(null, findText(pager, "Seneca"));
        assertNotNull(findText(pager, "Lao Tzu"));

        EditText searchBar = activity.findViewById(R.id.searchBar2);
        // An upper-case query still finds quote 9, so matching ignores case.
        searchBar.setText("JOURNEY");
        searchBar.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertTrue(current() instanceof TopicTextSearch);
        assertEquals("Search Results", title());
        assertEquals(List.of("9"), feedQuotes());

        activity.getNavController().popBackStack();
        idle();
        searchBar = activity.findViewById(R.id.searchBar2);
        searchBar.setText("zzz");
        searchBar.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // With no match a toast shows and the search screen stays.
        assertEquals("Oops nothing found", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.app_bar_search, destination());
    }

    @Test
    public void quoteCardActions() throws Exception {
        launch(null);
        View card = card(0);
        // The QuoteDM behind card 0, whose like count is compared after the like.
        QuoteDM quote = (QuoteDM) feed().getFeedObjects().get(0);

        press(card.findViewById(R.id.quote_like));
        waitFor(() -> userData("3").isLiked());
        // The count shown on the quote equals the stub server's count for quote 3.
        assertEquals(String.valueOf(StubServer.start().likes.get("3")), quote.likeCount);
        assertTrue(FirebaseAnalytics.getInstance(context).events.stream().anyMatch(e -> e.startsWith("Liked")));

        // A long press copies text that begins with the quote.
        card.findViewById(R.id.quote_text).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(Q3));

        // Sharing first asks for the storage permission instead of building the image.
        card.findViewById(R.id.quote_share).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(ask.requestedPermissions));
        // "allow": the system grants a permission that the manifest requests on this SDK, then answers
        String[] declared = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(declared).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is fed back by hand; the activity then opens a chooser whose inner intent
        // streams the image through the app's FileProvider authority.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri image = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(context.getPackageName() + ".fileprovider", image.getAuthority());
        // sharing it again replaces the image instead of adding to it
        java.io.File shared = new java.io.File(context.getFilesDir(), "Screenshots/" + image.getLastPathSegment());
        long size = shared.length();
        card(0).findViewById(R.id.quote_share).performClick();
        idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        // An equal length after the second share shows the file was rewritten in place.
        assertEquals(size, shared.length());

        View bottomNav = activity.getBinding().bottomNav;
        // Tapping the quote text slides the bottom bar down (translationY above 0), and a second
        // tap brings it back to 0.
        card(0).findViewById(R.id.quote_text).performClick();
        waitFor(() -> bottomNav.getTranslationY() > 0);
        card(0).findViewById(R.id.quote_text).performClick();
        waitFor(() -> bottomNav.getTranslationY() == 0);

        // The author name opens Biography for author 1, the author of quote 3.
        card(0).findViewById(R.id.author_name).performClick();
        Intent biography = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zalrirel.ultimatequotes.Activities.Biography", biography.getComponent().getClassName());
        assertEquals(1L, biography.getLongExtra("authorId", 0));
    }

    @Test
    public void aLikeAnswerThatIsNoNumberReachesTheCallbacksAsAnError() throws Exception {
        // A 200 answer whose body is HTML instead of a number; both like requests must report a
        // ParseError through onError.
        byte[] page = "<html>Service Unavailable</html>".getBytes();
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new BaseHttpStack() {
            @Override
            public HttpResponse executeRequest(Request<?> request, Map<String, String> headers) {
                return new HttpResponse(200, List.of(), page.length, new ByteArrayInputStream(page));
            }
        }));
        queue.start();
        // getInstance makes sure the singleton exists before its queue is swapped; the finally
        // block restores it so other tests keep the normal queue.
        RequestQueue previous = AppManager.getInstance(context).store;
        AppManager.instance.store = queue;
        List<VolleyError> errors = new ArrayList<>();
        try {
            new QuoteLikeRequest(context).sendLike("3", 0, new LikeCallback() {
                public void onSuccess(int likeCount, int isLike) {
                }

                public void onError(VolleyError error) {
                    errors.add(error);
                }
            });
            new QuoteLikeUpdateRequest(context).sendLikeUpdate("3", 0, true, 1, new LikeCountObserver() {
                public void onLikeCount(int totalLikes, int position, boolean isLiked) {
                }

                public void onError(VolleyError error) {
                    errors.add(error);
                }
            });
            // Responses arrive on Volley's threads, so the test polls until both callbacks have
            // run.
            waitFor(() -> errors.size() == 2);
        } finally {
            queue.stop();
            AppManager.instance.store = previous;
        }
        assertTrue(errors.get(0) instanceof ParseError && errors.get(1) instanceof ParseError);
    }

    @Test
    public void wallpaperButtonSetsTheCardAsLockScreenWallpaper() {
        launch(null);
        // The wallpaper button opens the wallpaper sheet as a navigation destination.
        card(0).findViewById(R.id.quote_wallpaper).performClick();
        idle();
        assertEquals(R.id.setWallpaperDialogueFragment, destination());
        SetWallpaperDialogueFragment sheet = (SetWallpaperDialogueFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof SetWallpaperDialogueFragment).findFirst().get();
        ((View) findText(sheet.requireView(), "Lock Screen").getParent()).performClick();
        // Tapping the "Lock Screen" row sets the lock-screen wallpaper bitmap and shows a toast.
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    /**
     * Calls the feed's refresh listener directly, as a pull-to-refresh would.
     */
    void refresh() {
        ((SwipeRefreshLayout.OnRefreshListener) feed()).onRefresh();
        idle();
    }

    @Test
    public void homeFeedLeavesOutBlockedAuthorsSeenQuotesAndAuthorlessOnesWhenAsked() {
        launch(null);
        activity.realm.executeTransaction(r -> {
            // Blocks author 1 and marks quote 12 as seen before the refresh.
            r.where(UserProfile.class).equalTo("id", 1L).findFirst().setBlocked(true);
            userData("12").setRead(true);
        });
        refresh();
        // authorless quotes are in (no_author defaults to true), but not the seen one
        assertEquals(List.of("8", "6", "10", "4", "11", "7", "5", "9"), feedQuotes());
        // With no_author off, the authorless quotes 8, 10 and 11 also leave the feed.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("no_author", false).commit();
        refresh();
        assertEquals(List.of("6", "4", "7", "5", "9"), feedQuotes());
        // Once every quote is seen, the feed is not left empty: all 12 quotes are listed again.
        activity.realm.executeTransaction(r -> {
            for (FactRecord data : r.where(FactRecord.class).findAll()) data.setRead(true);
        });
        refresh();
        assertEquals(12, feedQuotes().size());
    }

    @Test
    public void legacyPagerPagesQuotesWithBookmarkOfALikedQuote() throws Exception {
        launch(null);
        // Quote 1 is liked, which the legacy pager shows together with its bookmark button.
        activity.realm.executeTransaction(r -> userData("1").setFavorite(true));
        // The legacy FeedFragment is added over the activity's content, outside navigation.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FeedFragment()).commitNow();
        idle();
        // Finds quote 1's page by its text; the bookmark button lives in the same parent.
        View page = findText(activity.findViewById(R.id.feed_pager), "Luck is what happens when preparation meets opportunity.");
        assertNotNull(page);
        press(((View) page.getParent()).findViewById(R.id.quote_bookmark));
        assertTrue(userData("1").isBookmarked());
    }
}
