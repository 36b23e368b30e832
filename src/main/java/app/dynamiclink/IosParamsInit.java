/*
 * Fills the iOS parameter group, which DynamicLinkBuilder creates only when a bundle ID is
 * present; it copies the outer builder's App Store ID onto the group when that ID is non-null.
 */
package app.dynamiclink;

import com.google.firebase.dynamiclinks.DynamicLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IosParamsInit extends Lambda implements Function1 {
    public final DynamicLinkBuilder linkBuilder;

    public IosParamsInit(DynamicLinkBuilder outer, DynamicLink.Builder shortLinkBuilder) {
        super(1);
        this.linkBuilder = outer;
    }

    @Override
    public Object invoke(Object receiver) {
        this.invoke((DynamicLink.IosParameters.Builder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(DynamicLink.IosParameters.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        String appStoreId = this.linkBuilder.$appStoreId;
        // A null ID leaves the group with just its bundle ID.
        if (appStoreId != null) {
            builder.setAppStoreId(appStoreId);
        }
    }
}
