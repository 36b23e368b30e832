/*
 * Runs one express ad request at a time: loadAd stores the slot, type, listener and callback, then
 * asks the ad manager to load with an ExpressLoadCallback. The loading flag blocks re-entry and
 * decides which of handleError or the success path ends the load. Each of them clears the flag
 * with getAndSet(false), and only the one that saw true goes on. Loaders stay in a static set from
 * construction until their load ends.
 */
package express.ad.view;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import adsdk.ErrorCodes;
import express.ad.AdManager;
import express.ad.AdManagerImpl;
import express.ad.AdSdkManager;
import express.ad.banner.BannerExpressAd;
import express.ad.banner.BannerLoadCallback;
import express.ad.model.AdModel;
import express.ad.model.AdRequest;
import express.stats.AdEventBus;
import express.stats.event.AdEventRecord;
import express.util.AdLog;
import express.util.AdUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExpressAdLoader {

    /**
     * Static and synchronized: each constructed loader stays referenced here until handleError or
     * AdLoadFinishTask removes it, and these can run on different threads.
     */
    public static Set<ExpressAdLoader> activeLoaders = Collections.synchronizedSet(new HashSet<ExpressAdLoader>());

    public final AtomicBoolean loading = new AtomicBoolean(false);

    public Context context;

    public int adType;

    public List<AdModel> adList;

    public List<AdModel> adListCopy;

    public TTAdNative.NativeExpressAdListener listener;

    public LoadCallback callback;

    public final AdManager adManager;

    public AdSlot adSlot;

    public ExpressAdLoader(Context context) {
        this.adType = 5;
        this.adManager = AdSdkManager.getAdManager();
        if (context != null) {
            // Keeps the application context, so the loader holds no reference to a shorter-lived
            // context such as an activity.
            this.context = context.getApplicationContext();
        } else {
            this.context = AdSdkManager.getContext();
        }
        activeLoaders.add(this);
    }

    /**
     * Needs adSlot to be non-null. The request id comes from the first ad's extInfo and stays
     * blank when there are no ads.
     */
    public static void reportError(ExpressAdLoader manager, int code) {
        String string = "";

        if (manager.adList != null && manager.adList.size() > 0)
            string = AdUtils.parseRequestId(manager.adList.get(0).extInfo);

        AdEventRecord errorRecord = new AdEventRecord<>();
        errorRecord.adType = manager.adType;
        errorRecord.codeId = manager.adSlot.getCodeId();
        errorRecord.requestId = string;
        errorRecord.errorCode = code;
        errorRecord.errorMessage = ErrorCodes.getMessage(code);
        AdEventBus.getInstance().report(errorRecord);
    }

    public static void handleError(ExpressAdLoader manager, int code, String msg) {
        // Only the first caller during a load acts; a later error, or one after success, is
        // ignored, so listener.onError fires at most once per load.
        if (manager.loading.getAndSet(false)) {
            if (manager.listener != null) {
                manager.listener.onError(code, msg);
            }
            if (manager.callback != null) {
                // Any non-null callback must be a BannerLoadCallback, or this cast throws.
                BannerExpressAd.finishLoading(((BannerLoadCallback) manager.callback).bannerAd);
            }
            if (manager.adList != null) {
                manager.adList.clear();
            }
            if (manager.adListCopy != null) {
                manager.adListCopy.clear();
            }

            activeLoaders.remove(manager);
        }
    }

    public void loadAd(AdSlot adSlot, int adType, TTAdNative.NativeExpressAdListener listener, LoadCallback callback) {
        // A second call during a load is logged and dropped, and its slot, listener and callback
        // are not stored.
        if (loading.get()) {
            AdLog.i("ExpressAdLoadManager", "express ad is loading...");
            return;
        }
        this.adType = adType;
        loading.set(true);

        this.adSlot = adSlot;
        this.listener = listener;
        this.callback = callback;

        // A null slot ends the load at once as an error, so later loadAd calls still run.
        if (adSlot == null) {
            handleError(this, -3, ErrorCodes.getMessage(-3));
            return;
        }

        AdRequest adRequest = new AdRequest();
        adRequest.requestType = 2;
        ((AdManagerImpl) adManager).loadAds(
                adSlot,
                adRequest,
                this.adType,
                new ExpressLoadCallback(this)
        );
    }

    public  interface LoadCallback {
    }
}
