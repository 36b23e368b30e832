package app.firebase;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Asks Firebase Messaging for this device's registration token; its listener logs the answer.
 */
public final class TokenSink {
    public final void requestToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenCompleteListener(this));
    }
}
