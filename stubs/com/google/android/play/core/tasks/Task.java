// Stand-in for Play Core tasks (com.google.android.play:core, not served by Maven Central): a task
// that is already complete, with a result or an exception. Listeners are called on the main thread
// (or the executor given), after the call that added them has returned.
package com.google.android.play.core.tasks;

import com.google.android.gms.tasks.StubCompletedTask;

import java.util.concurrent.Executor;

public class Task<ResultT> extends StubCompletedTask<ResultT> {

    Task(ResultT result, Exception exception) {
        super(result, exception);
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public Task<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        if (isSuccessful()) executor.execute(() -> listener.onSuccess(result));
        return this;
    }

    /**
     * Play Core also offers an executor overload, which this stub lacks.
     */
    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        if (!isSuccessful()) TaskExecutors.MAIN_THREAD.execute(() -> listener.onFailure(exception));
        return this;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        TaskExecutors.MAIN_THREAD.execute(() -> listener.onComplete(this));
        return this;
    }
}
