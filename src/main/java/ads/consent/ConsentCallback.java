/*
 * Single no-argument callback that signals a consent step has finished.
 */
package ads.consent;

public interface ConsentCallback {
    void onComplete();
}
