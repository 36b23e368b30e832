package app.dynamiclink;

import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SocialParamsInit extends Lambda implements Function1 {
    public final DynamicLinkBuilder $outer;

    public SocialParamsInit(DynamicLinkBuilder outer) {
        super(1);
        this.$outer = outer;
    }

    @Override
    public Object invoke(Object receiver) {
        this.invoke((DynamicLink.SocialMetaTagParameters.Builder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(DynamicLink.SocialMetaTagParameters.Builder $this$socialMetaTagParameters) {
        Intrinsics.checkNotNullParameter($this$socialMetaTagParameters, "$receiver");
        // A null title or description is stored as a null entry.
        String socialTitle = this.$outer.$socialTitle;
        $this$socialMetaTagParameters.setTitle(socialTitle);
        String socialDescription = this.$outer.$socialDescription;
        $this$socialMetaTagParameters.setDescription(socialDescription);
        String socialImageLink = this.$outer.$socialImageLink;
        // The image link must be non-null, since Uri.parse rejects null. A malformed string still
        // yields a Uri here and is not checked.
        Uri socialImageURI = Uri.parse(socialImageLink);
        Intrinsics.checkNotNullExpressionValue(socialImageURI, "Uri.parse(this)");
        $this$socialMetaTagParameters.setImageUrl(socialImageURI);
    }
}
