// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served by Maven
// Central): the registration token is made on the device the first time it is asked for and kept in
// the app's preferences, so later calls answer the same token.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() {
        SharedPreferences store = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            // No service's onNewToken is called, unlike FCM when a token is made.
            store.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
