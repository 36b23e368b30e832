/*
 * Reads the two share flags from the in_app_reward_prefs store, which is opened lazily on first
 * use from the stored context. Both flags read as false when they have never been set.
 */
package app.reward;

import android.content.Context;

import kotlin.LazyKt;
import app.prefs.BooleanPrefs;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RewardPrefs {
    public final Context context;
    public final Lazy prefs = LazyKt.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            return new BooleanPrefs(RewardPrefs.this.context, "in_app_reward_prefs");
        }
    });

    public RewardPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final BooleanPrefs getPrefs() {
        return (BooleanPrefs) this.prefs.getValue();
    }

    public final boolean isShareMade() {
        return getPrefs().getBoolean("is_share_made", false);
    }

    /**
     * RewardDialogHolder checks this before isShareMade, so a rewarded share wins even if the made
     * flag reads false.
     */
    public final boolean isShareRewarded() {
        return getPrefs().getBoolean("is_share_rewarded", false);
    }
}
