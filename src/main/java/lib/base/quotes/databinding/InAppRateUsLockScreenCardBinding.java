/*
 * Wraps an already inflated in_app_rate_us_lock_screen_card view and looks up its rating bar once.
 */
package lib.base.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.zalrirel.ultimatequotes.R;

/** View binding of layout in_app_rate_us_lock_screen_card. */
public final class InAppRateUsLockScreenCardBinding {
    private final LinearLayout root;
    public final RatingBar ratingBar;

    private InAppRateUsLockScreenCardBinding(LinearLayout root) {
        this.root = root;
        ratingBar = root.findViewById(R.id.rating_bar);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static InAppRateUsLockScreenCardBinding bind(View view) {
        // The cast throws ClassCastException unless the given view is the layout's LinearLayout
        // root.
        return new InAppRateUsLockScreenCardBinding((LinearLayout) view);
    }
}
