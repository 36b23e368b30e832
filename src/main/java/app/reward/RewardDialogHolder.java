/*
 * Works out which of four reward states applies and passes the listener the matching header layout
 * ID, icon, title and summary. Premium or subscription status from BillingPreferences outranks the
 * share flags kept in RewardPrefs. The chosen state's ordinal then picks the entry from an icon
 * table and two string arrays. The header view binding and RewardPrefs are built lazily from the
 * stored context.
 */
package app.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import app.billing.BillingPreferences;
import app.rewards.view.PrefTopBinding;

import com.zalrirel.ultimatequotes.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RewardDialogHolder {
    /**
     * Inflates base_top_pref without a parent, then checks its two guidelines, icon, summary and
     * title in turn. It throws a NullPointerException with the resource name of the first one
     * missing. None of this runs until the value is first read.
     */
    public final Lazy binding = LazyKt.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            View view = LayoutInflater.from(RewardDialogHolder.this.context).inflate(R.layout.base_top_pref, null, false);
            int id = R.id.guideline72;
            Guideline guideline = (Guideline) view.findViewById(R.id.guideline72);
            if (guideline != null) {
                id = R.id.guideline77;
                Guideline guideline2 = (Guideline) view.findViewById(R.id.guideline77);
                if (guideline2 != null) {
                    // These three IDs come from the Android framework's R, not the app's, so the
                    // layout must use the platform icon, summary and title IDs.
                    id = android.R.id.icon;
                    ImageView imageView = (ImageView) view.findViewById(android.R.id.icon);
                    if (imageView != null) {
                        id = android.R.id.summary;
                        TextView textView = (TextView) view.findViewById(android.R.id.summary);
                        if (textView != null) {
                            id = android.R.id.title;
                            TextView textView2 = (TextView) view.findViewById(android.R.id.title);
                            if (textView2 != null) {
                                return new PrefTopBinding((ConstraintLayout) view, guideline, guideline2, imageView, textView, textView2);
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });
    public final Context context;
    public final RewardListener listener;
    public final Lazy rewardPrefs = LazyKt.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            return new RewardPrefs(RewardDialogHolder.this.context);
        }
    });

    public RewardDialogHolder(Context context, RewardListener rewardListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // showRewardState calls the listener unconditionally, so it must not be null.
        this.listener = rewardListener;
    }

    public final RewardPrefs getRewardPrefs() {
        return (RewardPrefs) this.rewardPrefs.getValue();
    }

    /**
     * Hands the listener the header of the current reward state: premium members first, then a
     * gift already claimed, a share waiting for its gift, or no share yet.
     */
    public final void showRewardState() {
        // A new BillingPreferences is built on every call, so each call reads the status current
        // at that moment.
        BillingPreferences billing = new BillingPreferences(context);
        RewardState state;
        if (billing.isPremium() || billing.isSubscribed()) {
            state = RewardState.PREMIUM;
        } else if (getRewardPrefs().isShareRewarded()) {
            state = RewardState.SHARING_CARING;
        } else if (getRewardPrefs().isShareMade()) {
            state = RewardState.CLAIM_REWARD;
        } else {
            state = RewardState.REWARDED_SHARE_NOT_MADE;
        }
        // indexed by the state's ordinal
        int[] icons = {R.drawable.gift1, R.drawable.share_icon, R.drawable.like_heart, R.drawable.verification_success_img};
        // Example: a share made but not yet rewarded gives CLAIM_REWARD, ordinal 0, so gift1 and
        // the first title and summary are used; a premium user gives ordinal 3. Reordering
        // RewardState or these arrays breaks the pairing, and each string array needs at least
        // four entries or indexing throws.
        int i = state.ordinal();
        // The layout ID passed is always base_top_pref, whichever state applies.
        listener.onReward(R.layout.base_top_pref, ContextCompat.getDrawable(context, icons[i]),
                context.getResources().getStringArray(R.array.reward_header_titles)[i],
                context.getResources().getStringArray(R.array.reward_header_summaries)[i], state);
    }
}
