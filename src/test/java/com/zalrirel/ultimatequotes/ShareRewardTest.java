/*
 * Robolectric tests of the share reward from the settings tab. `start` commits the two reward
 * flags to in_app_reward_prefs before launch, so the first screen already reflects that state.
 * `backToApp` pauses and resumes the activity so the screen reads the state again, as it would on
 * coming back from the share sheet. `claimDialog` opens the claim dialog through the header and
 * finds it under the nav host. `trustLockShown` and `topic20` read the Trust topic on the search
 * tab and in Realm.
 */
package com.zalrirel.ultimatequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrirel.ultimatequotes.Activities.NewPremium;
import com.zalrirel.ultimatequotes.DialogueFragments.ClaimSharingReward;
import com.zalrirel.ultimatequotes.MainActivityFragments.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.campaign.CampaignType;
import app.model.TextRecord;
import app.quote.action.CampaignChecker;

/** The share reward: the settings header by reward state, the claim dialog's two gifts, the restore. */
@RunWith(RobolectricTestRunner.class)
public class ShareRewardTest {
    final MainScreenTest main = new MainScreenTest();

    /**
     * Steps run in order: setUp, remote values, reward flags written with a synchronous commit,
     * launch, then the settings tab.
     */
    void start(boolean shareMade, boolean shareRewarded, Object... remote) {
        main.setUp();
        MainScreenTest.remote(remote);
        main.context.getSharedPreferences("in_app_reward_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("is_share_made", shareMade).putBoolean("is_share_rewarded", shareRewarded).commit();
        main.launch(null);
        main.tab(R.id.navigation_settings);
    }

    /** As on coming back from another app (the share sheet). */
    void backToApp() {
        main.controller.pause().resume();
        MainScreenTest.idle();
    }

    Preference header() {
        return ((SettingsFragment) main.current()).getSharePref();
    }

    Intent tapHeader() {
        header().performClick();
        MainScreenTest.idle();
        // Null when the tap started no activity, for example when it only navigates.
        return shadowOf(main.activity).getNextStartedActivity();
    }

    ClaimSharingReward claimDialog() {
        tapHeader();
        assertEquals(R.id.claimSharingReward, main.destination());
        // Dialog destinations are fragments in the nav host's child fragment manager, not the
        // activity's own.
        for (Fragment f : main.activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof ClaimSharingReward) return (ClaimSharingReward) f;
        }
        // An explicit failure here instead of returning null, so later steps never run against a
        // missing dialog.
        throw new AssertionError("no claim dialog");
    }

    boolean trustLockShown() {
        main.tab(R.id.app_bar_search);
        ViewPager2 pager = main.activity.findViewById(R.id.search_viewPager);
        View card = (View) MainScreenTest.findText(pager, "Trust").getParent();
        // The lock icon is visible while the topic is locked.
        return card.findViewById(R.id.lock_icon).getVisibility() == View.VISIBLE;
    }

    TextRecord topic20() {
        // The id column is queried as the string "20".
        return main.activity.realm.where(TextRecord.class).equalTo("id", "20").findFirst();
    }

    @Test
    public void headerFollowsTheRewardState() {
        start(false, false);
        assertEquals("Share and get a gift", header().getTitle().toString());
        assertEquals(R.layout.base_top_pref, header().getLayoutResource());
        // sharing opens the share sheet; back from it, the gift is waiting
        assertEquals(Intent.ACTION_CHOOSER, tapHeader().getAction());
        backToApp();
        assertEquals("Claim your gift", header().getTitle().toString());

        // Setting the rewarded flag moves the header to its post-reward title, while a tap still
        // shares.
        main.context.getSharedPreferences("in_app_reward_prefs", Context.MODE_PRIVATE).edit().putBoolean("is_share_rewarded", true).commit();
        backToApp();
        assertEquals("Sharing is caring", header().getTitle().toString());
        assertEquals(Intent.ACTION_CHOOSER, tapHeader().getAction());

        // The premium flag lives in another prefs file and takes precedence over the reward state,
        // both for the title and for where a tap leads.
        main.context.getSharedPreferences("Billing_Prefs", Context.MODE_PRIVATE).edit().putBoolean("is_premium", true).commit();
        backToApp();
        assertEquals("You are Premium", header().getTitle().toString());
        assertEquals(NewPremium.class.getName(), tapHeader().getComponent().getClassName());
    }

    @Test
    public void claimingTheFirstGiftUnlocksTrustQuotesTopic() {
        start(true, false);
        assertTrue(trustLockShown());
        main.tab(R.id.navigation_settings);
        // Pressing the button without picking a card claims the first gift, which unlocks Trust
        // and moves to the search tab.
        claimDialog().getBinding().getDialogButtonLayout().getRoot().performClick();
        MainScreenTest.idle();
        assertEquals(R.id.app_bar_search, main.destination());
        assertFalse(trustLockShown());
        assertFalse(topic20().isChecked());
        main.tab(R.id.navigation_settings);
        assertEquals("Sharing is caring", header().getTitle().toString());
    }

    @Test
    public void claimingTheSecondGiftStartsTheLocalDiscount() {
        start(true, false, "local_campaign_active", true, "local_campaign_duration", 86400000L,
                "local_promotion_amount_percent", "30%");
        ClaimSharingReward dialog = claimDialog();
        // The card title is built from the remote percentage, so "30%" becomes "Save 30%" on the
        // first line.
        assertEquals("Save 30%\nfor Pro Version", dialog.getBinding().getSecondCard().getFirstGiftTitle().getText().toString());
        // The second card is selected before the button is pressed, so the claim is the discount
        // rather than the topic.
        dialog.getBinding().getSecondCard().getRoot().performClick();
        dialog.getBinding().getDialogButtonLayout().getRoot().performClick();
        MainScreenTest.idle();
        assertEquals(NewPremium.class.getName(), shadowOf(main.activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(CampaignType.CAMPAIGN_TYPE_LOCAL_PROMOTION, new CampaignChecker(main.context).getCampaignState());
        // Taking the discount leaves the Trust topic locked.
        assertTrue(trustLockShown());
    }

    @Test
    public void aClaimedRewardIsRestoredInANewDatabase() {
        // Starting with the reward already claimed, the fresh database has topic 20 highlighted
        // and unlocked.
        start(true, true);
        assertTrue(topic20().isHighlighted());
        assertFalse(trustLockShown());
    }
}
