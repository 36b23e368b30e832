package app.inappads;

/** Told when an in-house or network ad is shown or clicked (ad type, whether online, where). */
public interface AnalyticsTracker {
    /**
     * Same arguments as onAdImpression, reported for a click.
     */
    void onAdClicked(String adType, boolean isOnline, String place);

    void onAdImpression(String adType, boolean isOnline, String place);
}
