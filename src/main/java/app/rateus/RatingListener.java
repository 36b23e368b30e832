/*
 * Forwards each rating the user sets on a RatingBar to the helper's listener; changes made from
 * code, where fromUser is false, are dropped.
 */
package app.rateus;

import android.widget.RatingBar;

public final class RatingListener implements RatingBar.OnRatingBarChangeListener {
    public final RateUsHelper host;

    public RatingListener(RateUsHelper rateUsHelper) {
        this.host = rateUsHelper;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            this.host.rateUsDone.onRated(rating);
        }
    }
}
