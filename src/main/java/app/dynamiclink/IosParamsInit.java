package app.dynamiclink;

import j.Unit;
import j.s.b.Function1;
import j.s.c.Intrinsics;
import j.s.c.Lambda;

public final class IosParamsInit extends Lambda implements Function1 {
    public final DynamicLinkBuilder $outer;

    public IosParamsInit(DynamicLinkBuilder outer, b.i.d.n.b_2 shortLinkBuilder) {
        super(1);
        this.$outer = outer;
    }

    @Override
    public Object invoke(Object receiver) {
        this.invoke((b.i.d.n.d) receiver);
        return Unit.INSTANCE;
    }

    /**
     * Runs only when the builder has a bundle id; a null app store id leaves "isi" unset rather
     * than storing null.
     */
    public final void invoke(b.i.d.n.d $this$iosParameters) {
        Intrinsics.e($this$iosParameters, "$receiver");
        String appStoreId = this.$outer.$appStoreId;
        if (appStoreId != null) {
            $this$iosParameters.a.putString("isi", appStoreId);
        }
    }
}
