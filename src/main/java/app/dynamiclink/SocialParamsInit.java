package app.dynamiclink;

import android.net.Uri;

import j.Unit;
import j.s.b.Function1;
import j.s.c.Intrinsics;
import j.s.c.Lambda;

public final class SocialParamsInit extends Lambda implements Function1 {
    public final DynamicLinkBuilder $outer;

    public SocialParamsInit(DynamicLinkBuilder outer) {
        super(1);
        this.$outer = outer;
    }

    @Override
    public Object invoke(Object receiver) {
        this.invoke((b.i.d.n.e) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(b.i.d.n.e $this$socialMetaTagParameters) {
        Intrinsics.e($this$socialMetaTagParameters, "$receiver");
        // A null title or description is stored as a null entry.
        String socialTitle = this.$outer.$socialTitle;
        $this$socialMetaTagParameters.a.putString("st", socialTitle);
        String socialDescription = this.$outer.$socialDescription;
        $this$socialMetaTagParameters.a.putString("sd", socialDescription);
        String socialImageLink = this.$outer.$socialImageLink;
        // The image link must be non-null, since Uri.parse rejects null. A malformed string still
        // yields a Uri here and is not checked.
        Uri socialImageURI = Uri.parse(socialImageLink);
        Intrinsics.b(socialImageURI, "Uri.parse(this)");
        $this$socialMetaTagParameters.a.putParcelable("si", socialImageURI);
    }
}
