// Not part of Play Billing: the store behind this stand-in's BillingClient. It holds the product
// list (ids and prices) that SKU details are answered from, and per application what the account
// owns and how the next purchase flow ends. An account owns nothing and a purchase flow is
// cancelled: only a test's own call (setPurchases, setPurchaseOutcome) changes that; the app never
// calls this class.
package com.android.billingclient.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class StubStore {

    private static final Map<String, SkuDetails> PRODUCTS = new HashMap<>();
    private static final Map<Context, StubStore> STORES = new WeakHashMap<>();

    static {
        // id, type, title, price in USD, subscription period, free trial
        product("uq_monthly", BillingClient.SkuType.SUBS, "Monthly", "2.99", "P1M", "");
        product("uq_monthly_promotion", BillingClient.SkuType.SUBS, "Monthly (sale)", "1.49", "P1M", "");
        product("uq_monthly_local_promotion", BillingClient.SkuType.SUBS, "Monthly (offer)", "2.09", "P1M", "");
        product("uq_yearly", BillingClient.SkuType.SUBS, "Yearly", "19.99", "P1Y", "P7D");
        product("uq_yearly_promotion", BillingClient.SkuType.SUBS, "Yearly (sale)", "9.99", "P1Y", "P7D");
        product("uq_yearly_local_promotion", BillingClient.SkuType.SUBS, "Yearly (offer)", "13.99", "P1Y", "P7D");
        product("uq_lifetime", BillingClient.SkuType.INAPP, "Lifetime", "49.99", "", "");
        product("uq_lifetime_promotion", BillingClient.SkuType.INAPP, "Lifetime (sale)", "24.99", "", "");
        product("uq_lifetime_local_promotion", BillingClient.SkuType.INAPP, "Lifetime (offer)", "34.99", "", "");
    }

    private final Map<String, List<Purchase>> owned = new HashMap<>();
    private Purchase outcome;

    private StubStore() {
    }

    private static void product(String sku, String type, String title, String dollars, String period, String trial) {
        try {
            PRODUCTS.put(sku, new SkuDetails(new JSONObject().put("productId", sku).put("type", type)
                    .put("title", title).put("price", "$" + dollars).put("price_currency_code", "USD")
                    .put("price_amount_micros", Math.round(Double.parseDouble(dollars) * 1_000_000))
                    .put("subscriptionPeriod", period).put("freeTrialPeriod", trial).toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static SkuDetails product(String sku) {
        return PRODUCTS.get(sku);
    }

    static synchronized StubStore of(Context context) {
        return STORES.computeIfAbsent(context.getApplicationContext(), c -> new StubStore());
    }

    /** Test hook: the account of this application owns these purchases of the type (INAPP or SUBS). */
    public static synchronized void setPurchases(Context context, String skuType, Purchase... purchases) {
        of(context).owned.put(skuType, new ArrayList<>(List.of(purchases)));
    }

    /** Test hook: the next purchase flow of this application ends with this purchase. */
    public static synchronized void setPurchaseOutcome(Context context, Purchase purchase) {
        of(context).outcome = purchase;
    }

    synchronized List<Purchase> owned(String skuType) {
        return new ArrayList<>(owned.getOrDefault(skuType, new ArrayList<>()));
    }

    synchronized Purchase takeOutcome() {
        Purchase next = outcome;
        outcome = null;
        return next;
    }

    synchronized void own(String skuType, Purchase purchase) {
        owned.computeIfAbsent(skuType, type -> new ArrayList<>()).add(purchase);
    }

    synchronized boolean acknowledge(String purchaseToken) {
        for (List<Purchase> purchases : owned.values()) {
            for (int i = 0; i < purchases.size(); i++) {
                if (purchases.get(i).getPurchaseToken().equals(purchaseToken)) {
                    purchases.set(i, purchases.get(i).acknowledged());
                    return true;
                }
            }
        }
        return false;
    }
}
