// Stand-in for Google Mobile Ads: the state of the SDK after initialising (no mediation adapters).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
