// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links, not served by
// Maven Central), answering as a device that cannot reach the Firebase servers: a long dynamic link
// in the intent still gives its deep link (it carries it in its "link" parameter); a short link or an
// intent without a link gives no link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {

    private static FirebaseDynamicLinks instance;

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        // Unlike Firebase, no default FirebaseApp is needed, so this never throws.
        if (instance == null) instance = new FirebaseDynamicLinks();
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String deepLink = data != null && data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(deepLink == null ? null : new PendingDynamicLinkData(Uri.parse(deepLink)));
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
