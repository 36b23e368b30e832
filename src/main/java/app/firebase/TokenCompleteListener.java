package app.firebase;

import android.util.Log;

import b.i.b.d.l.OnCompleteListener;
import b.i.b.d.l.Task;

import j.s.c.Intrinsics;

/**
 * Task Complete Listener for Token
 */

public final class TokenCompleteListener<TResult> implements OnCompleteListener<String> {

    public final TokenSink sink;

    public TokenCompleteListener(TokenSink sink){
        this.sink = sink;
    }

    @Override
    public final void onComplete(Task<String> task) {
        Intrinsics.e(task, "task");
        // Unsuccessful tasks are only logged; the sink is never notified.
        if (!task.p()) {
            Log.w("FCM", "getInstanceId failed", task.k());
            return;
        }
        // A successful task may still carry a null token; then nothing is logged.
        if(task.l() != null){
        String message = "Token id granted : " + task.l();
        Log.d("FCM", message);}
    }
}
