// Stand-in for the Pangle SDK's express-ad internals (not served by Maven Central); only the
// express-ad classes in src/main/java/express/ad/view use it.
package express.ad;

import android.content.Context;

/** The SDK's shared parts: its ad manager, the context it was started with and its settings. */
public final class AdSdkManager {

    private static final AdManager AD_MANAGER = new AdManagerImpl();
    private static final SdkSettings SETTINGS = new SdkSettings();
    private static Context context;

    private AdSdkManager() {
    }

    public static AdManager getAdManager() {
        return AD_MANAGER;
    }

    /** Null: nothing starts the SDK with a context here. */
    public static Context getContext() {
        return context;
    }

    public static SdkSettings getSdkSettings() {
        return SETTINGS;
    }

    /** Video preloading, off (there is no ad server to preload from). */
    public static final class SdkSettings {
        public boolean preloadEnabled;

        public boolean isPreloadEnabled(String codeId) {
            return preloadEnabled;
        }

        public boolean isPreloadAllowed(String codeId) {
            return preloadEnabled;
        }
    }
}
