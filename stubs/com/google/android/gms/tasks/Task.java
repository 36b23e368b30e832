// Stand-in for Google Play services tasks (com.google.android.gms:play-services-tasks, not served by
// Maven Central): a task that is already complete, with a result or an exception. Listeners are
// called on the main thread, after the call that added them has returned.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> extends StubCompletedTask<TResult> {

    Task(TResult result, Exception exception) {
        super(result, exception);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(null, listener);
    }

    /** The listener is dropped if the activity is destroyed before the call is delivered. */
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        if (isSuccessful()) deliver(activity, () -> listener.onSuccess(result));
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(null, listener);
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (!isSuccessful()) deliver(activity, () -> listener.onFailure(exception));
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        deliver(null, () -> listener.onComplete(this));
        return this;
    }

    private static void deliver(Activity activity, Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Play services drops activity-scoped listeners at onStop; this stub drops them only
            // once the activity is destroyed.
            if (activity == null || !activity.isDestroyed()) call.run();
        });
    }
}
