package app.dynamiclink;

import com.google.firebase.dynamiclinks.DynamicLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsParamsInit extends Lambda implements Function1 {
    public final DynamicLinkBuilder $outer;

    public AnalyticsParamsInit(DynamicLinkBuilder outer) {
        super(1);
        this.$outer = outer;
    }

    @Override
    public Object invoke(Object receiver) {
        this.invoke((DynamicLink.GoogleAnalyticsParameters.Builder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(DynamicLink.GoogleAnalyticsParameters.Builder $this$googleAnalyticsParameters) {
        Intrinsics.checkNotNullParameter($this$googleAnalyticsParameters, "$receiver");
        // Source and campaign both come from the host context's package name.
        String source = this.$outer.host.context.getPackageName();
        $this$googleAnalyticsParameters.setSource(source);
        $this$googleAnalyticsParameters.setMedium("In-App-Ads");
        // For example, package com.example.app gives campaign "com.example.app In-App Campaign";
        // the medium is fixed.
        String campaign = this.$outer.host.context.getPackageName() + " In-App Campaign";
        $this$googleAnalyticsParameters.setCampaign(campaign);
    }
}
