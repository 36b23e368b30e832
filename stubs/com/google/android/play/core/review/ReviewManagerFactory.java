// Stand-in for the Play Core in-app review library (com.google.android.play:core, not served by
// Maven Central): the review flow always completes (as on a device where the store shows, or
// quietly skips, its review card).
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

public final class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forResult(new ReviewInfo(context.getPackageName()));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Log.i("ReviewManager", "review flow of " + reviewInfo.packageName + " completed");
                // The activity is unused and no card is shown.
                return Tasks.forResult(null);
            }
        };
    }
}
