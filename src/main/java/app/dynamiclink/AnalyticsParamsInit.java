package app.dynamiclink;

import j.Unit;
import j.s.b.Function1;
import j.s.c.Intrinsics;
import j.s.c.Lambda;

public final class AnalyticsParamsInit extends Lambda implements Function1 {
    public final DynamicLinkBuilder $outer;

    public AnalyticsParamsInit(DynamicLinkBuilder outer) {
        super(1);
        this.$outer = outer;
    }

    @Override
    public Object invoke(Object receiver) {
        this.invoke((b.i.d.n.c) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(b.i.d.n.c $this$googleAnalyticsParameters) {
        Intrinsics.e($this$googleAnalyticsParameters, "$receiver");
        // Source and campaign both come from the host context's package name.
        String source = this.$outer.host.context.getPackageName();
        $this$googleAnalyticsParameters.a.putString("utm_source", source);
        $this$googleAnalyticsParameters.a.putString("utm_medium", "In-App-Ads");
        // For example, package com.example.app gives campaign "com.example.app In-App Campaign";
        // the medium is fixed.
        String campaign = this.$outer.host.context.getPackageName() + " In-App Campaign";
        $this$googleAnalyticsParameters.a.putString("utm_campaign", campaign);
    }
}
