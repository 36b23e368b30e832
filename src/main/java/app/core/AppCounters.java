/*
 * Process-wide static counters and an ads flag, mutable from anywhere.
 */
package app.core;

public class AppCounters {
    public static boolean adsEnabled = false;
    public static int earnedRewardCount = 0;
    public static int openedTopicCount = 0;
    public static int quoteCount = 0;
}
