/*
 * Fills the social meta-tag group (title, description, image) that DynamicLinkBuilder attaches to
 * every link, copying the three social values captured in the outer builder.
 */
package app.dynamiclink;

import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SocialParamsInit extends Lambda implements Function1 {
    public final DynamicLinkBuilder linkBuilder;

    public SocialParamsInit(DynamicLinkBuilder outer) {
        super(1);
        this.linkBuilder = outer;
    }

    @Override
    public Object invoke(Object receiver) {
        this.invoke((DynamicLink.SocialMetaTagParameters.Builder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(DynamicLink.SocialMetaTagParameters.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        String socialTitle = this.linkBuilder.$socialTitle;
        // Title and description are passed through unchecked.
        builder.setTitle(socialTitle);
        String socialDescription = this.linkBuilder.$socialDescription;
        builder.setDescription(socialDescription);
        String socialImageLink = this.linkBuilder.$socialImageLink;
        // The image link is a String and must be parsed into a Uri before setImageUrl accepts it;
        // the check below throws if the parse result is null.
        Uri socialImageURI = Uri.parse(socialImageLink);
        Intrinsics.checkNotNullExpressionValue(socialImageURI, "Uri.parse(this)");
        builder.setImageUrl(socialImageURI);
    }
}
