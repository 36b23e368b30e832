// Stand-in for the MoPub SDK: why a MoPub request failed.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_CONNECTION,
    INTERNAL_ERROR
}
