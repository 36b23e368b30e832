// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, not served by Maven Central): initialising it
// succeeds at once; there is no ad server, so MoPub ads are blank views (see MoPubRecyclerAdapter).
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mopub.common.privacy.PersonalInfoManager;

public final class MoPub {

    private static boolean sdkInitialized;
    private static PersonalInfoManager personalInfoManager;

    private MoPub() {
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, SdkInitializationListener listener) {
        // Set at once here, while MoPub sets it only when initialisation finishes.
        sdkInitialized = true;
        Log.i("MoPub", "SDK initialized with ad unit " + sdkConfiguration.adUnitId);
        personalInfoManager = new PersonalInfoManager();
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }

    /** Null until the SDK is initialised. */
    public static PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }
}
