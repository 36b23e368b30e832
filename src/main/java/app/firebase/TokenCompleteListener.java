/*
 * Handles the completed registration-token request started by TokenSink: a failed task is logged
 * as a warning with its exception and ends there, while a successful one logs the token at debug
 * level if it is not null.
 */
package app.firebase;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            Log.w("FCM", "getInstanceId failed", task.getException());
            return;
        }
        if(task.getResult() != null){
        Log.d("FCM", "Token id granted : " + task.getResult());}
    }
}
