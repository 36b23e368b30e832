// Stand-in for the MoPub SDK: why a native ad request failed, with its numeric code.
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL(3),
    CONNECTION_ERROR(5),
    UNSPECIFIED(10);

    private final int intCode;

    NativeErrorCode(int intCode) {
        this.intCode = intCode;
    }

    public int getIntCode() {
        return intCode;
    }
}
