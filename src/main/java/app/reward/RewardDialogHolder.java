package app.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.base.util.Lazies;
import app.rewards.view.PrefTopBinding;

import com.zalrirel.ultimatequotes.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the listener and lazily built views and prefs for the reward dialog, created from one
 * context.
 */
public final class RewardDialogHolder {
    /**
     * Inflated without a parent. Each required child is checked in order, and id tracks the
     * current one so the error names the first view that is missing.
     */
    public final Lazy binding = Lazies.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            View view = LayoutInflater.from(RewardDialogHolder.this.context).inflate(R.layout.base_top_pref, null, false);
            int id = R.id.guideline72;
            Guideline guideline = (Guideline) view.findViewById(R.id.guideline72);
            if (guideline != null) {
                id = R.id.guideline77;
                Guideline guideline2 = (Guideline) view.findViewById(R.id.guideline77);
                if (guideline2 != null) {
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
            // Reached only when a lookup returned null, so id names the view that was absent.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });
    public final Context context;
    public final RewardListener listener;
    /**
     * Built on first use from the same context that inflates the binding.
     */
    public final Lazy rewardPrefs = Lazies.lazy(new Function0<Object>() {
        @Override
        public Object invoke() {
            return new RewardPrefs(RewardDialogHolder.this.context);
        }
    });

    /**
     * The context must be non-null. The listener is not checked and may be null.
     */
    public RewardDialogHolder(Context context, RewardListener rewardListener) {
        Intrinsics.e(context, "context");
        this.context = context;
        this.listener = rewardListener;
    }

    public final RewardPrefs getRewardPrefs() {
        return (RewardPrefs) this.rewardPrefs.getValue();
    }
}
