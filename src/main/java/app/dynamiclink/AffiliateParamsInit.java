/*
 * Fills the Android parameter group of a dynamic link, as the init step that DynamicLinkBuilder
 * runs on a fresh AndroidParameters.Builder; it reads the outer builder's link and sets it as the
 * fallback URL.
 */
package app.dynamiclink;

import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AffiliateParamsInit extends Lambda implements Function1 {
    public final DynamicLinkBuilder linkBuilder;

    public AffiliateParamsInit(DynamicLinkBuilder outer) {
        super(1);
        this.linkBuilder = outer;
    }

    @Override
    public Object invoke(Object receiver) {
        // Generic Function1 entry point: a receiver of any other type throws ClassCastException,
        // and Unit is returned.
        this.invoke((DynamicLink.AndroidParameters.Builder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(DynamicLink.AndroidParameters.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        Uri link = this.linkBuilder.$link;
        // "afl": Android fallback link
        builder.setFallbackUrl(link);
    }
}
