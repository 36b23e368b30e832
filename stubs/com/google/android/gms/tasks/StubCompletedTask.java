// Not part of Play services or Play Core: what the two stand-in Task classes (gms.tasks.Task and
// play.core.tasks.Task) share: a task complete at once, with a result or an exception.
package com.google.android.gms.tasks;

public abstract class StubCompletedTask<TResult> {

    protected final TResult result;
    protected final Exception exception;

    protected StubCompletedTask(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        // Play services and Play Core throw RuntimeExecutionException here instead.
        if (exception != null) throw new IllegalStateException("the task failed", exception);
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
