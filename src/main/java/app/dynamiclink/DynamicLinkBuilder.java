package app.dynamiclink;

import android.net.Uri;
import android.os.Bundle;

import j.Unit;
import j.s.b.Function1;
import j.s.c.Intrinsics;
import j.s.c.Lambda;

/**
 * Copies the captured link settings onto the receiver and requests a short link. Link-level
 * entries go into the receiver's c bundle, and request settings go into its b bundle.
 */
public final class DynamicLinkBuilder extends Lambda implements Function1 {
    public final String $appStoreId;
    public final String $bundleId;
    public final Uri $link;
    public final String $packageName;
    public final String $socialDescription;
    public final String $socialImageLink;
    public final String $socialTitle;
    public final String $uriPrefix;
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
        this.invoke((b.i.d.n.b_2) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(b.i.d.n.b_2 $this$shortLinkAsync) {
        Intrinsics.e($this$shortLinkAsync, "$receiver");
        Uri link = this.$link;
        $this$shortLinkAsync.c.putParcelable("link", link);
        String uriPrefix = this.$uriPrefix;
        // app.goo.gl and page.link prefixes are also stored as a bare domain
        if (uriPrefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$")
                || uriPrefix.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            $this$shortLinkAsync.b.putString("domain", uriPrefix.replace("https://", ""));
        }

        // Always stored, keeping any scheme.
        $this$shortLinkAsync.b.putString("domainUriPrefix", uriPrefix);
        String packageName = this.$packageName;
        AffiliateParamsInit androidInit = new AffiliateParamsInit(this);
        Intrinsics.f($this$shortLinkAsync, "$this$androidParameters");
        Intrinsics.f(packageName, "packageName");
        Intrinsics.f(androidInit, "init");
        // Each parameter group is built in its own bundle and filled by its init. Then putAll
        // copies its current entries, so init must run first.
        b.i.d.n.a androidParameters = new b.i.d.n.a(packageName);
        androidInit.invoke(androidParameters);
        Bundle androidBundle = androidParameters.a;
        $this$shortLinkAsync.c.putAll(androidBundle);
        String bundleId = this.$bundleId;
        // iOS parameters are added only with a bundle id; an app store id alone is dropped.
        if (bundleId != null) {
            IosParamsInit iosInit = new IosParamsInit(this, $this$shortLinkAsync);
            Intrinsics.f($this$shortLinkAsync, "$this$iosParameters");
            Intrinsics.f(bundleId, "bundleId");
            Intrinsics.f(iosInit, "init");
            b.i.d.n.d iosParameters = new b.i.d.n.d(bundleId);
            iosInit.invoke(iosParameters);
            Bundle iosBundle = iosParameters.a;
            $this$shortLinkAsync.c.putAll(iosBundle);
        }

        AnalyticsParamsInit analyticsInit = new AnalyticsParamsInit(this);
        Intrinsics.f($this$shortLinkAsync, "$this$googleAnalyticsParameters");
        Intrinsics.f(analyticsInit, "init");
        b.i.d.n.c analyticsParameters = new b.i.d.n.c();
        analyticsInit.invoke(analyticsParameters);
        Bundle analyticsBundle = analyticsParameters.a;
        $this$shortLinkAsync.c.putAll(analyticsBundle);
        SocialParamsInit socialInit = new SocialParamsInit(this);
        Intrinsics.f($this$shortLinkAsync, "$this$socialMetaTagParameters");
        Intrinsics.f(socialInit, "init");
        b.i.d.n.e socialParameters = new b.i.d.n.e();
        socialInit.invoke(socialParameters);
        Bundle socialBundle = socialParameters.a;
        $this$shortLinkAsync.c.putAll(socialBundle);
        // The API key must already be in b before this runs. Without it, the exception is thrown
        // before any request is sent.
        if ($this$shortLinkAsync.b.getString("apiKey") == null) {
            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        }
        b.i.d.n.i.k dl = $this$shortLinkAsync.a;
        Bundle parameters2 = $this$shortLinkAsync.b;
        b.i.d.n.i.k.d(parameters2);
        // Request a short link and report the outcome to ShortLinkListener
        dl.a.b(1, new b.i.d.n.i.h(parameters2))
                .b(new ShortLinkListener<>(this));
    }
}
