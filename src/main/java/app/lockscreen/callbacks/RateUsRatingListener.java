/*
 * Turns a user's rating on the lock screen into navigation to the rate-us destination, passing the
 * rating as the rateValue argument.
 */
package app.lockscreen.callbacks;

import android.os.Bundle;
import android.widget.RatingBar;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.prefs.FactsPreferences;
import com.zalrirel.ultimatequotes.Activities.LockScreenFragment;
import com.zalrirel.ultimatequotes.R;

import java.util.HashMap;
import java.util.Map;

public final class RateUsRatingListener implements RatingBar.OnRatingBarChangeListener {
    public final LockScreenFragment fragment;

    public RateUsRatingListener(LockScreenFragment fragment, FactsPreferences factsPreferences) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Ratings set from code report fromUser false and are ignored, so only a real touch
        // navigates.
        if (!fromUser) {
            return;
        }
        Map<String, Object> params = new HashMap();
        // The float rating is boxed to Float here and unboxed by the cast below, e.g. 4.0 ends up
        // as rateValue=4.0f.
        params.put("rateValue", rating);
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination destination = navController.getCurrentDestination();
        // Navigating only while the current destination is lockScreenFragment keeps a second
        // rating from firing the action once the app has already moved on.
        if (destination != null && destination.getId() == R.id.lockScreenFragment) {
            NavController controller = NavHostFragment.findNavController(fragment);
            // arguments of the rate-us action
            Bundle bundle = new Bundle();
            if (params.containsKey("rateValue")) {
                bundle.putFloat("rateValue", (Float) params.get("rateValue"));
            }
            if (params.containsKey("position")) {
                bundle.putInt("position", (Integer) params.get("position"));
            }
            controller.navigate(R.id.action_lockScreenFragment_to_uqRateUs, bundle, null);
        }
    }
}
