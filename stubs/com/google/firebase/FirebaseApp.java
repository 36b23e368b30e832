// Stand-in for Firebase common (com.google.firebase:firebase-common, not served by Maven Central): the
// default app of the process, holding its application context. The real library sets it up when the
// process starts; this stand-in sets it up on first use, from the process's application.
package com.google.firebase;

import android.app.Application;
import android.content.Context;

public final class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp getInstance() {
        Application application = currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        // Rebuilt whenever the application changes; the real default app is made once per process.
        if (defaultApp == null || defaultApp.applicationContext != application) defaultApp = new FirebaseApp(application);
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
