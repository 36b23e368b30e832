/*
 * Receives the result of the short-link Task started by DynamicLinkBuilder. On success it opens
 * the short link with an ACTION_VIEW intent through the host's context and logs both the short and
 * preview links. On failure it logs and hands the package name to the host's fallback handler.
 */
package app.dynamiclink;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.dynamiclinks.ShortDynamicLink;
import lib.base.promo.SocialViewModel;

public final class ShortLinkListener<TResult> implements OnCompleteListener<ShortDynamicLink> {
    public final DynamicLinkBuilder linkBuilder;

    public ShortLinkListener(DynamicLinkBuilder outer) {
        this.linkBuilder = outer;
    }

    @Override
    public final void onComplete(Task<ShortDynamicLink> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.isSuccessful()) {
            ShortDynamicLink result = it.getResult();
            // A null Task result yields a null short link, and the preview link below is read the
            // same way.
            Uri shortLink = result != null ? result.getShortLink() : null;
            result = it.getResult();
            Uri flowchartLink = result != null ? result.getPreviewLink() : null;
            Intent i = new Intent("android.intent.action.VIEW");
            i.setData(shortLink);
            this.linkBuilder.host.context.startActivity(i);
            Log.d("Dynamic Link", "Created Short Link : " +   shortLink);
            Log.d("Dynamic Link", "Flow Chart Link : " +   flowchartLink);
        } else {
            Log.d("Dynamic Link", "Dynamic Link Creation is failed");
            DynamicLinkBuilder builder = this.linkBuilder;
            SocialViewModel host = builder.host;
            // Uses $packageName, the same value given to the Android parameters.
            SocialViewModel.getFallbackHandler(host).handle(builder.$packageName);
        }

    }
}
