/*
 * Fills the Google Analytics parameter group that DynamicLinkBuilder attaches to every link it
 * builds, tagging it with the host context's package name as source, a fixed medium, and a
 * campaign derived from that name.
 */
package app.dynamiclink;

import com.google.firebase.dynamiclinks.DynamicLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsParamsInit extends Lambda implements Function1 {
    public final DynamicLinkBuilder linkBuilder;

    public AnalyticsParamsInit(DynamicLinkBuilder outer) {
        super(1);
        this.linkBuilder = outer;
    }

    @Override
    public Object invoke(Object receiver) {
        this.invoke((DynamicLink.GoogleAnalyticsParameters.Builder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(DynamicLink.GoogleAnalyticsParameters.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        String source = this.linkBuilder.host.context.getPackageName();
        builder.setSource(source);
        builder.setMedium("In-App-Ads");
        // Package name plus a fixed suffix, e.g. "a.b" gives "a.b In-App Campaign".
        String campaign = this.linkBuilder.host.context.getPackageName() + " In-App Campaign";
        builder.setCampaign(campaign);
    }
}
