package app.dynamiclink;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import b.i.b.d.l.OnCompleteListener;
import b.i.b.d.l.Task;
import j.s.c.Intrinsics;

public final class ShortLinkListener<TResult> implements OnCompleteListener<b.i.d.n.h> {
    public final DynamicLinkBuilder $outer;

    public ShortLinkListener(DynamicLinkBuilder outer) {
        this.$outer = outer;
    }

    @Override
    public final void onComplete(Task<b.i.d.n.h> it) {
        Intrinsics.e(it, "it");
        // Runs asynchronously once the short-link request finishes.
        if (it.p()) {
            b.i.d.n.h result = it.l();
            Uri shortLink = result != null ? result.d() : null;
            // Each getter is null-guarded separately, so a missing result yields null links rather
            // than an exception.
            result = it.l();
            Uri flowchartLink = result != null ? result.c() : null;
            // The VIEW intent opens the short link through the host's context.
            Intent i = new Intent("android.intent.action.VIEW");
            i.setData(shortLink);
            this.$outer.host.context.startActivity(i);
            Log.d("Dynamic Link", "Created Short Link : " +   shortLink);
            Log.d("Dynamic Link", "Flow Chart Link : " +   flowchartLink);
        } else {
            // On failure, the fallback handler receives the package name instead.
            Log.d("Dynamic Link", "Dynamic Link Creation is failed");
            DynamicLinkBuilder builder = this.$outer;
            SocialViewModel host = builder.host;
            SocialViewModel.getFallbackHandler(host).handle(builder.$packageName);
        }

    }
}
