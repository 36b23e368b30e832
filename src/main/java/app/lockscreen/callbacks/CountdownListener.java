/*
 * Shows a countdown's hours, minutes and seconds in three special-offer text views of the lock
 * screen fragment, logging the seconds on each call.
 */
package app.lockscreen.callbacks;

import android.util.Log;
import app.billing.listener.ResultListener;
import com.zalrirel.ultimatequotes.Activities.LockScreenFragment;

public final class CountdownListener implements ResultListener {
    public final LockScreenFragment owner;

    public CountdownListener(LockScreenFragment lockScreenFragment) {
        this.owner=lockScreenFragment;
    }

    @Override
    public void onResult(int hours, int minutes, int seconds) {
        Log.d("Campaign", "Count Down Called " + seconds);
        owner.getBinding().specialOfferRemaininMins.setText(String.valueOf(minutes));
        owner.getBinding().specialOfferRemainingHours.setText(String.valueOf(hours));
        owner.getBinding().specialOfferRemainingSecs.setText(""+seconds);
    }
}
