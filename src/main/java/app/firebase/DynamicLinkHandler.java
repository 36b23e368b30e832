/*
 * Resolves the Firebase dynamic link carried by an incoming intent and reports the outcome to a
 * DynamicLinkListener. getDynamicLink starts an asynchronous lookup whose success and failure
 * listeners read this handler's listener and tag, which the constructor sets.
 */
package app.firebase;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicLinkHandler {

    // This is the log-tag for this class
    public final String tag;

    public final Activity activity;
    public final Intent intent;
    public final DynamicLinkListener dynamicLinkListener;


    public DynamicLinkHandler(Intent intent, Activity activity, DynamicLinkListener dynamicLinkListener) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(dynamicLinkListener, "dynamicLinkListener");

        this.intent = intent;
        this.activity = activity;
        this.dynamicLinkListener = dynamicLinkListener;

        this.tag = "Dynamic Link";
    }

    /**
     * Looks up the dynamic link the intent carries; the listener hears onLink or onError.
     */
    public final void getDynamicLink() {
        // Binding both listeners to the activity makes Play services remove them when the activity
        // stops, so a result arriving after that is not delivered.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(activity, new DynamicLinkSuccessListener(this))
                .addOnFailureListener(activity, new DynamicLinkFailureListener(this));
    }

}
