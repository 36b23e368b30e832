/*
 * Holds a view and a request result and, when run, passes the result to the view's handleResult.
 */
package express.ad.view;

import express.ad.model.AdRequestResult;

public class AdStartTask implements Runnable {

    public final AdRequestResult response;

    public final VideoExpressAdView owner;

    public AdStartTask(VideoExpressAdView videoExpressAdView, AdRequestResult adRequestResult) {
        this.owner = videoExpressAdView;
        this.response = adRequestResult;
    }

    @Override
    public void run() {
        owner.handleResult(response);
    }
}
