/*
 * Opens the UqRateUs dialog when the user moves the rating bar on a feed row, passing the chosen
 * rating and the row position as the rateValue and position arguments.
 */
package app.quotes.feed;

import android.os.Bundle;
import android.widget.RatingBar;

import com.zalrirel.ultimatequotes.Activities.Biography;
import com.zalrirel.ultimatequotes.InAppRateUs.UqRateUs;

public final class RateUsListener implements RatingBar.OnRatingBarChangeListener {
    public final QuoteFeedAdapter       owner;
    public final int   position;

    public RateUsListener(QuoteFeedAdapter owner, int position) {
        this.owner       = owner;
        this.position    = position;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        QuoteFeedAdapter adapter = this.owner;
        int position     = this.position;

        // Programmatic rating changes are ignored. The adapter's activity must be a Biography,
        // since its fragment manager hosts the dialog under the tag "rate".
        if (fromUser) {
            UqRateUs frag = new UqRateUs();
            Bundle args = new Bundle();
            args.putFloat("rateValue", rating);
            args.putInt  ("position", position);
            frag.setArguments(args);
            frag.show(((Biography) adapter.activity).getSupportFragmentManager(), "rate");
        }
    }
}
