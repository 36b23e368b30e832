/*
 * Configures a Firebase DynamicLink.Builder from values captured at construction and starts an
 * asynchronous short-link request. The link and prefix are set first. Each parameter group is then
 * produced by creating its own builder, running the matching init object (AffiliateParamsInit,
 * IosParamsInit, AnalyticsParamsInit, SocialParamsInit) on it, building it and attaching the
 * result. Those init objects read this object's fields back, so all the values stay here.
 * ShortLinkListener handles the outcome and also reaches host and $packageName through this
 * object.
 */
package app.dynamiclink;

import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.dynamiclinks.DynamicLink;
import lib.base.promo.SocialViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Copies the captured link settings onto the receiver and requests a short link. Link-level
 * entries and each parameter group are set on the receiver through the public builder.
 */
public final class DynamicLinkBuilder extends Lambda implements Function1 {
    /**
     * Optional; read by IosParamsInit, which sets it only when non-null.
     */
    public final String $appStoreId;
    /**
     * Optional; a null value leaves the iOS parameter group out entirely.
     */
    public final String $bundleId;
    /**
     * Serves both as the deep link and, through AffiliateParamsInit, as the Android fallback URL.
     */
    public final Uri $link;
    /**
     * Required: names the Android package and is passed to the host's fallback handler when the
     * short link fails.
     */
    public final String $packageName;
    public final String $socialDescription;
    public final String $socialImageLink;
    public final String $socialTitle;
    public final String $uriPrefix;
    /**
     * Supplies the context used for analytics naming and for starting the view activity.
     */
    public final SocialViewModel host;

    public DynamicLinkBuilder(Uri link, String uriPrefix, SocialViewModel host, String packageName, String bundleId, String appStoreId, String socialTitle, String socialDescription, String socialImageLink) {
        super(1);
        this.$link = link;
        this.$uriPrefix = uriPrefix;
        this.host = host;
        this.$packageName = packageName;
        this.$bundleId = bundleId;
        this.$appStoreId = appStoreId;
        this.$socialTitle = socialTitle;
        this.$socialDescription = socialDescription;
        this.$socialImageLink = socialImageLink;
    }

    @Override
    public Object invoke(Object receiver) {
        this.invoke((DynamicLink.Builder) receiver);
        return Unit.INSTANCE;
    }

    /**
     * Runs synchronously only up to the request; the short link arrives later through the
     * listener, so nothing is returned.
     */
    public final void invoke(DynamicLink.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        Uri link = this.$link;
        builder.setLink(link);
        String uriPrefix = this.$uriPrefix;
        // app.goo.gl and page.link prefixes are also stored as a bare domain
        if (uriPrefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                || uriPrefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            builder.setDynamicLinkDomain(uriPrefix.replace("https://", ""));
        }

        // Set for every prefix, including the ones matched above.
        builder.setDomainUriPrefix(uriPrefix);
        String packageName = this.$packageName;
        AffiliateParamsInit androidInit = new AffiliateParamsInit(this);
        Intrinsics.checkNotNullParameter(builder, "$this$androidParameters");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(androidInit, "init");
        // Android parameters are always attached, unlike the iOS group below.
        DynamicLink.AndroidParameters.Builder androidParameters = new DynamicLink.AndroidParameters.Builder(packageName);
        androidInit.invoke(androidParameters);
        DynamicLink.AndroidParameters androidBundle = androidParameters.build();
        builder.setAndroidParameters(androidBundle);
        String bundleId = this.$bundleId;
        if (bundleId != null) {
            IosParamsInit iosInit = new IosParamsInit(this, builder);
            Intrinsics.checkNotNullParameter(builder, "$this$iosParameters");
            Intrinsics.checkNotNullParameter(bundleId, "bundleId");
            Intrinsics.checkNotNullParameter(iosInit, "init");
            DynamicLink.IosParameters.Builder iosParameters = new DynamicLink.IosParameters.Builder(bundleId);
            iosInit.invoke(iosParameters);
            DynamicLink.IosParameters iosBundle = iosParameters.build();
            builder.setIosParameters(iosBundle);
        }

        // Analytics and social groups are always attached, with no null checks on their source
        // values here.
        AnalyticsParamsInit analyticsInit = new AnalyticsParamsInit(this);
        Intrinsics.checkNotNullParameter(builder, "$this$googleAnalyticsParameters");
        Intrinsics.checkNotNullParameter(analyticsInit, "init");
        DynamicLink.GoogleAnalyticsParameters.Builder analyticsParameters = new DynamicLink.GoogleAnalyticsParameters.Builder();
        analyticsInit.invoke(analyticsParameters);
        DynamicLink.GoogleAnalyticsParameters analyticsBundle = analyticsParameters.build();
        builder.setGoogleAnalyticsParameters(analyticsBundle);
        SocialParamsInit socialInit = new SocialParamsInit(this);
        Intrinsics.checkNotNullParameter(builder, "$this$socialMetaTagParameters");
        Intrinsics.checkNotNullParameter(socialInit, "init");
        DynamicLink.SocialMetaTagParameters.Builder socialParameters = new DynamicLink.SocialMetaTagParameters.Builder();
        socialInit.invoke(socialParameters);
        DynamicLink.SocialMetaTagParameters socialBundle = socialParameters.build();
        builder.setSocialMetaTagParameters(socialBundle);
        // The link and the domain URI prefix must be set above. Without them, the request fails
        // and ShortLinkListener falls back.
        // Request a short link and report the outcome to ShortLinkListener
        builder.buildShortDynamicLink()
                .addOnCompleteListener(new ShortLinkListener<>(this));
    }
}
