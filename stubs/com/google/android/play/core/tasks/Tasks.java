// Stand-in for Play Core tasks: completed tasks made from a result or an exception (used by the
// other Play Core stand-ins).
package com.google.android.play.core.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return new Task<>(result, null);
    }

    public static <ResultT> Task<ResultT> forException(Exception e) {
        return new Task<>(null, e);
    }
}
