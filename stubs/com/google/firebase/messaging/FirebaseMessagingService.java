// Stand-in for Firebase Cloud Messaging: the base of the app's messaging service. No messages arrive
// here (there is no Firebase server), so only the token callback is offered.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /** Called with a new registration token of this device. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
