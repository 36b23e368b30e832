/*
 * Kotlin zero-argument function that builds a new RewardPrefs for the main activity each time it
 * is invoked.
 */
package app.lockscreen.callbacks;

import app.reward.RewardPrefs;
import com.zalrirel.ultimatequotes.Activities.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardPrefsInitializer extends Lambda implements Function0 {
    public final MainActivity activity;

    public RewardPrefsInitializer(MainActivity activity) {
        // Arity 0 passed to Lambda matches Function0's no-argument invoke.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return new RewardPrefs(activity);
    }
}
