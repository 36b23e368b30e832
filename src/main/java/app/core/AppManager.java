package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;


/**
 * Process-wide holder for the application context and the lazily created store.
 */
public class AppManager {
    public static AppManager instance;
    public static Context appContext;
    public RequestQueue store;

    public AppManager(Context context) {
        // Stored statically, so only the application context is kept; an activity passed here is
        // not held for the process lifetime.
        appContext = context.getApplicationContext();
        store = getRequestQueue();
        // These objects are created and immediately discarded; no field keeps them.
        new LruCache<>(20);
        new HashMap<>();
        new HashMap<>();
        new Handler(Looper.getMainLooper());
    }

    /**
     * @return AppManager instance
     */
    public static synchronized AppManager getInstance(Context context) {

        if (instance == null) {
            instance = new AppManager(context);
        }

        return instance;
    }

    /**
     * @return the RequestQueue instance, created on first use
     */
    public RequestQueue getRequestQueue() {
        // Lazy creation is not synchronized; concurrent first calls may each create a store.
        if (store == null) {
            store = Volley.newRequestQueue(appContext.getApplicationContext());
        }

        return store;
    }
}
