// Stand-in for Google Mobile Ads: the main image or video of a native ad (blank here).
package com.google.android.gms.ads;

public final class MediaContent {
}
