package app.dynamiclink;

import android.net.Uri;

import j.Unit;
import j.s.b.Function1;
import j.s.c.Intrinsics;
import j.s.c.Lambda;

public final class AffiliateParamsInit extends Lambda implements Function1 {
    public final DynamicLinkBuilder $outer;

    public AffiliateParamsInit(DynamicLinkBuilder outer) {
        super(1);
        this.$outer = outer;
    }

    @Override
    public Object invoke(Object receiver) {
        this.invoke((b.i.d.n.a) receiver);
        return Unit.INSTANCE;
    }

    /**
     * Fills the Android-parameters bundle; the caller copies that bundle into the link parameters
     * only after this returns.
     */
    public final void invoke(b.i.d.n.a $this$androidParameters) {
        Intrinsics.e($this$androidParameters, "$receiver");
        Uri link = this.$outer.$link;
        // "afl": Android fallback link
        $this$androidParameters.a.putParcelable("afl", link);
    }
}
