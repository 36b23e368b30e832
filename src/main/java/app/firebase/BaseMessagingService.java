package app.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Base of the app's Firebase messaging service, with the log tag of its messages.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService {
    /**
     * An instance field, not static; subclasses use it as their log tag.
     */
    public final String tag = "FCM";
}
