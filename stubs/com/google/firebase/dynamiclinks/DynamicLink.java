// Stand-in for Firebase Dynamic Links: the link builder and its parameter groups. The Firebase servers
// cannot be reached, so buildShortDynamicLink answers the long link made from the parameters as the
// short link; without a link or a domain the request fails.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In Firebase, a builder's short link comes from a server request. Here the long link is built
 * locally from the prefix and each set parameter, in the order each key was first set, and the
 * returned task is already complete.
 */
public final class DynamicLink {

    private DynamicLink() {
    }

    /** Query parameters of a long dynamic link, in the order they were set. */
    static class Parameters {
        final Map<String, String> values = new LinkedHashMap<>();

        Parameters put(String key, Object value) {
            if (value != null) values.put(key, value.toString());
            return this;
        }
    }

    public static final class Builder {
        private final Parameters parameters = new Parameters();
        private String domainUriPrefix;
        private String dynamicLinkDomain;

        Builder() {
        }

        public Builder setLink(Uri link) {
            parameters.put("link", link);
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        /** The bare domain (without "https://"); a domain URI prefix, when set, is used instead. */
        public Builder setDynamicLinkDomain(String dynamicLinkDomain) {
            this.dynamicLinkDomain = dynamicLinkDomain;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            return add(androidParameters);
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            return add(iosParameters);
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters googleAnalyticsParameters) {
            return add(googleAnalyticsParameters);
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            return add(socialMetaTagParameters);
        }

        private Builder add(Parameters group) {
            parameters.values.putAll(group.values);
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            String prefix = domainUriPrefix != null ? domainUriPrefix
                    : dynamicLinkDomain != null ? "https://" + dynamicLinkDomain : "";
            if (!prefix.startsWith("http") || !parameters.values.containsKey("link")) {
                return Tasks.forException(new IllegalArgumentException("A link and a domain URI prefix are required."));
            }
            Uri.Builder longLink = Uri.parse(prefix).buildUpon();
            for (Map.Entry<String, String> value : parameters.values.entrySet()) {
                longLink.appendQueryParameter(value.getKey(), value.getValue());
            }
            Uri link = longLink.build();
            // The preview link is derived here as the long link plus d=1, where Firebase returns
            // one from its server.
            Uri preview = link.buildUpon().appendQueryParameter("d", "1").build();
            return Tasks.forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return link;
                }

                @Override
                public Uri getPreviewLink() {
                    return preview;
                }
            });
        }
    }

    public static final class AndroidParameters extends Parameters {
        public static final class Builder {
            private final AndroidParameters built = new AndroidParameters();

            public Builder(String packageName) {
                built.put("apn", packageName);
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                built.put("afl", fallbackUrl);
                return this;
            }

            public AndroidParameters build() {
                return built;
            }
        }
    }

    public static final class IosParameters extends Parameters {
        public static final class Builder {
            private final IosParameters built = new IosParameters();

            public Builder(String bundleId) {
                built.put("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                built.put("isi", appStoreId);
                return this;
            }

            public IosParameters build() {
                return built;
            }
        }
    }

    public static final class GoogleAnalyticsParameters extends Parameters {
        public static final class Builder {
            private final GoogleAnalyticsParameters built = new GoogleAnalyticsParameters();

            public Builder setSource(String source) {
                built.put("utm_source", source);
                return this;
            }

            public Builder setMedium(String medium) {
                built.put("utm_medium", medium);
                return this;
            }

            public Builder setCampaign(String campaign) {
                built.put("utm_campaign", campaign);
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return built;
            }
        }
    }

    public static final class SocialMetaTagParameters extends Parameters {
        public static final class Builder {
            private final SocialMetaTagParameters built = new SocialMetaTagParameters();

            public Builder setTitle(String title) {
                built.put("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                built.put("sd", description);
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                built.put("si", imageUrl);
                return this;
            }

            public SocialMetaTagParameters build() {
                return built;
            }
        }
    }
}
