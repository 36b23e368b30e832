/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package express.ad.view;

public interface ExpressAdCallback {
}
