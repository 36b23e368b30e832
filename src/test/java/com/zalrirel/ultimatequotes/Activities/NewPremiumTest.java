/*
 * Robolectric tests of the NewPremium purchase screen: its plan pages, the choices remote config
 * can make, the special-day and local campaigns, and the dialogs for each billing outcome, which
 * the premium navigation graph shows as destinations. Before each test the remote defaults are
 * loaded, StubServer is started and the special-offer flag is reset. `open()` waits until three
 * SKU details are loaded, and `shown()` waits for a destination and returns the view of the newest
 * fragment.
 */
package com.zalrirel.ultimatequotes.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.billing.BillingConfig;
import app.billing.BillingPreferences;
import app.campaign.CampaignType;
import app.campaign.SubscriptionPeriod;
import app.dialog.BillingProgressDialog;
import app.remoteconfig.RemoteConfigLoader;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StubStore;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zalrirel.ultimatequotes.R;

import org.json.JSONException;
import org.junit.Before;
import org.xmlpull.v1.XmlPullParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewPremiumTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        new RemoteConfigLoader().loadDefaults();
        StubServer.start();
        // The flag is static; resetting it lets each test's offer dialog appear again.
        BillingConfig.specialOfferShown = false;
    }

    /**
     * Builds a purchase from JSON with an empty signature. The state goes into the raw
     * purchaseState field: the tests use 0 for a completed purchase and 2 for the payment-problem
     * case.
     */
    static Purchase purchase(String sku, int state) throws JSONException {
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\",\"purchaseState\":" + state + "}", "");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of idling the main looper and then sleeping 10 ms, about 5 s, and
        // fails if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The in-app remote defaults with some values changed, as a fetched config would have them. */
    private void remote(String... keyValues) throws Exception {
        Map<String, Object> values = new HashMap<>();
        XmlResourceParser xml = context.getResources().getXml(R.xml.remote_config_defaults);
        String key = null;
        // Each <value> is stored under the <key> read just before it, so the XML must list each
        // key ahead of its value.
        for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            if (event == XmlPullParser.START_TAG && xml.getName().equals("key")) key = xml.nextText();
            else if (event == XmlPullParser.START_TAG && xml.getName().equals("value")) values.put(key, xml.nextText());
        }
        // Overrides are given as key/value pairs; an odd count would index past the end of the
        // array.
        for (int i = 0; i < keyValues.length; i += 2) values.put(keyValues[i], keyValues[i + 1]);
        // Setting these as defaults means the screen reads them as if they had been fetched.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    private NewPremium open() throws InterruptedException {
        NewPremium premium = Robolectric.buildActivity(NewPremium.class).setup().get();
        // The screen is usable only once the details of all three plans, yearly, monthly and
        // lifetime, have arrived.
        waitFor(() -> premium.getSkuDetails().getValue().size() == 3);
        return premium;
    }

    /** The view of the page or dialog the premium graph shows now. */
    private static View shown(NewPremium premium, int destination) throws InterruptedException {
        // Navigation may finish after the click, so the test polls until the expected destination
        // is current.
        waitFor(() -> premium.getNavController().getCurrentDestination().getId() == destination);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = ((NavHostFragment) premium.getSupportFragmentManager()
                .findFragmentById(R.id.premium_nav_host)).getChildFragmentManager();
        List<Fragment> all = fragments.getFragments();
        // The last fragment in the nav host's child manager is the page or dialog that was added
        // most recently.
        return all.get(all.size() - 1).requireView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private Intent clickAndGetStarted(NewPremium premium, View dialog) {
        // Clicks the dialog's action button and returns the activity it started, or null if it
        // started none.
        dialog.findViewById(R.id.action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(premium).getNextStartedActivity();
    }

    @Test
    public void opensOnTheYearlyPlanWithItsPriceAndTheSaleBackground() throws Exception {
        NewPremium premium = open();
        View page = shown(premium, R.id.standAloneFragment);
        assertEquals("$19.99 / year", text(page, R.id.premium_price));
        assertEquals(View.VISIBLE, page.findViewById(R.id.zalrirel_other_plans).getVisibility());
        // The sale background is set asynchronously, so the test waits for it.
        waitFor(() -> premium.getBinding().root.getBackground() != null);

        page.findViewById(R.id.zalrirel_other_plans).performClick();
        View plans = shown(premium, R.id.multiChoiceFragment);
        assertEquals("$2.99 / month", text(plans, R.id.monthly_price));
        assertEquals("$49.99 once", text(plans, R.id.lifetime_price));
    }

    @Test
    public void remoteConfigCanOpenTheMultiChoicePageOnItsActivePlan() throws Exception {
        // With the multi-choice page enabled and `active_sku` set to 2, the screen opens there
        // with the lifetime card checked.
        remote("multi_choice_enabled", "true", "active_sku", "2");
        NewPremium premium = open();
        View plans = shown(premium, R.id.multiChoiceFragment);
        assertTrue(((MaterialCardView) plans.findViewById(R.id.lifetime_card)).isChecked());
        assertFalse(((MaterialCardView) plans.findViewById(R.id.yearly_card)).isChecked());
        // The other-plans link is hidden on the multi-choice page itself.
        assertEquals(View.GONE, plans.findViewById(R.id.zalrirel_other_plans).getVisibility());
    }

    @Test
    public void aSpecialDayShowsItsOfferAndSalePrices() throws Exception {
        // The campaign started a minute ago, so the hour countdown reads 23.
        remote("specialDayCampaignsOn", "true", "specialCampaignStartTime", String.valueOf(System.currentTimeMillis() - 60_000));
        NewPremium premium = open();
        View offer = shown(premium, R.id.specialDayDialog);
        assertEquals("Special day offer", text(offer, R.id.special_offer_title));
        assertEquals("Premium at half price, today only", text(offer, R.id.special_offer_text));
        assertEquals("23", text(offer, R.id.count_down_hours));
        // During the campaign the yearly price is shown at $9.99 instead of $19.99.
        assertEquals("$9.99 / year", premium.priceText(SubscriptionPeriod.YEARLY));
    }

    @Test
    public void anUnpaidPurchaseFlowLeavesTheUserFree() throws Exception {
        NewPremium premium = open();
        // No purchase outcome was set, so the flow ends unpaid: the page stays where it was and
        // the user is not subscribed.
        shown(premium, R.id.standAloneFragment).findViewById(R.id.zalrirel_premium_trial_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.standAloneFragment, premium.getNavController().getCurrentDestination().getId());
        assertFalse(new BillingPreferences(context).isSubscribed());
    }

    @Test
    public void aBoughtPlanIsAcknowledgedButRefusedByTheValidationServer() throws Exception {
        // The next purchase flow returns a completed yearly purchase.
        StubStore.setPurchaseOutcome(context, purchase("uq_yearly", 0));
        NewPremium premium = open();
        List<String> waitTexts = new ArrayList<>();
        // Registered before the click so the text of every billing progress dialog is captured as
        // its view is created.
        premium.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, android.os.Bundle b) {
                if (f instanceof BillingProgressDialog) waitTexts.add(text(v, R.id.billing_progress_text));
            }
        }, false);
        shown(premium, R.id.standAloneFragment).findViewById(R.id.zalrirel_premium_trial_button).performClick();

        View failed = shown(premium, R.id.subscriptionFailedDialogue);
        // Only one wait text was shown, and the `verification` fragment is gone by the time the
        // failure dialog appears.
        assertEquals(List.of("Please wait…"), waitTexts);
        assertEquals(null, premium.getSupportFragmentManager().findFragmentByTag("verification"));
        assertEquals(context.getString(R.string.verification_problem), text(failed, R.id.dialogue_text));
        // The purchase is acknowledged even though validation refused it, while neither the
        // subscribed nor the premium flag is set.
        assertTrue(premium.getBillingClient().queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList().get(0).isAcknowledged());
        assertFalse(new BillingPreferences(context).isSubscribed());
        assertFalse(new BillingPreferences(context).isPremium());
        assertEquals(MainActivity.class.getName(), clickAndGetStarted(premium, failed).getComponent().getClassName());
    }

    @Test
    public void aSubscriptionWithAPaymentProblemSendsTheUserToTheStore() throws Exception {
        // An existing yearly subscription in state 2 makes restoring open the payment-problem
        // dialog.
        StubStore.setPurchases(context, BillingClient.SkuType.SUBS, purchase("uq_yearly", 2));
        NewPremium premium = open();
        shown(premium, R.id.standAloneFragment).findViewById(R.id.zalrirel_restore_purchase_button).performClick();

        View problem = shown(premium, R.id.paymentProblemDialogueFragment);
        assertEquals(context.getString(R.string.payment_problem_text), text(problem, R.id.dialogue_text));
        Intent store = clickAndGetStarted(premium, problem);
        // The action button opens the store's subscription page for this SKU and package with
        // ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=uq_yearly&package=com.zalrirel.ultimatequotes",
                store.getDataString());
    }

    @Test
    public void aVerifiedMemberWhoRestoresIsToldSoAndSentHome() throws Exception {
        // A user already marked subscribed who also owns the yearly purchase gets the member
        // dialog on restore.
        new BillingPreferences(context).setSubscribed(true);
        StubStore.setPurchases(context, BillingClient.SkuType.SUBS, purchase("uq_yearly", 0));
        NewPremium premium = open();
        shown(premium, R.id.standAloneFragment).findViewById(R.id.zalrirel_restore_purchase_button).performClick();

        View member = shown(premium, R.id.premiumMemberDialog2);
        assertEquals(context.getString(R.string.verification_success), text(member, R.id.dialogue_text));
        assertEquals(MainActivity.class.getName(), clickAndGetStarted(premium, member).getComponent().getClassName());
    }

    @Test
    public void afterThreeOpeningsTheLocalOfferStartsWithItsPricesAndDialog() throws Exception {
        // A third opening starts the local promotion: 30% off, a 23-hour countdown and a yearly
        // price of $13.99.
        context.getSharedPreferences("Ultimate_Facts_Prefs", Context.MODE_PRIVATE).edit().putInt("opening_count", 3).commit();
        NewPremium premium = open();
        View offer = shown(premium, R.id.specialOfferLocalDialog);
        assertEquals("30%", text(offer, R.id.special_offer_promotion_amount));
        assertEquals("23", text(offer, R.id.count_down_hours));
        assertEquals(CampaignType.CAMPAIGN_TYPE_LOCAL_PROMOTION, premium.getCampaignConfig().getCampaignType());
        assertEquals("$13.99 / year", premium.priceText(SubscriptionPeriod.YEARLY));
    }

    @Test
    public void theSubscriptionSuccessDialogLeadsHome() throws Exception {
        NewPremium premium = open();
        // Calling the success callback directly shows the success dialog, and its button must
        // start some activity.
        premium.onSubscriptionSuccess();
        View success = shown(premium, R.id.subscriptionSuccessfullDialogue);
        assertEquals(context.getString(R.string.verification_success), text(success, R.id.dialogue_text));
        assertNotNull(clickAndGetStarted(premium, success));
    }
}
