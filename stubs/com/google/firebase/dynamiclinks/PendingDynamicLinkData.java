// Stand-in for Firebase Dynamic Links: the dynamic link an app was opened with.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    /** The deep link the dynamic link carries. */
    public Uri getLink() {
        return link;
    }
}
