// Stand-in for the Play Core in-app review library: the permission to show one review card.
package com.google.android.play.core.review;

public final class ReviewInfo {

    final String packageName;

    ReviewInfo(String packageName) {
        this.packageName = packageName;
    }
}
