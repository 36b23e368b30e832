/*
 * Type produced by RewardDialogHolder's lazy binding once every header view is found; the
 * constructor takes them in lookup order.
 */
package app.rewards.view;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class PrefTopBinding {
    public PrefTopBinding(ConstraintLayout constraintLayout, Guideline guideline, Guideline guideline2, ImageView imageView, TextView textView, TextView textView2) {
    }
}
