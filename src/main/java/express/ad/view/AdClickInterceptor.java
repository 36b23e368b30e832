/*
 * Single-method hook that answers yes or no for an express ad view and a click area.
 */
package express.ad.view;

public interface AdClickInterceptor {

  boolean shouldIntercept(ExpressAdView expressAdView, int clickArea);
}
