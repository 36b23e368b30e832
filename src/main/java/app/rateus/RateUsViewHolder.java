/*
 * Caches the question text, rating bar and detail text of one rate-us row in a RecyclerView,
 * looking each up once by ID when the holder is built. The constraint layout, question text and
 * rating bar are required, and a missing one makes construction fail before the holder can be
 * used.
 */
package app.rateus;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrirel.ultimatequotes.R;

import kotlin.jvm.internal.Intrinsics;

public final class RateUsViewHolder extends RecyclerView.ViewHolder {
    public TextView detailText;
    public TextView questionText;
    public RatingBar ratingBar;

    public RateUsViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        View constraintView = view.findViewById(R.id.rate_us_constraint);
        Intrinsics.checkNotNullExpressionValue(constraintView, "itemView.findViewById(R.id.rate_us_constraint)");
        ConstraintLayout constraintLayout = (ConstraintLayout) constraintView;
        View questionView = view.findViewById(R.id.did_you_like_text);
        Intrinsics.checkNotNullExpressionValue(questionView, "itemView.findViewById(R.id.did_you_like_text)");
        this.questionText = (TextView) questionView;
        View ratingView = view.findViewById(R.id.ratingBar);
        Intrinsics.checkNotNullExpressionValue(ratingView, "itemView.findViewById(R.id.ratingBar)");
        this.ratingBar = (RatingBar) ratingView;
        // Unlike the views above, this lookup is not null-checked, so detailText is null when the
        // row's layout has no rate_us_detail_text and callers must allow for that.
        this.detailText = (TextView) view.findViewById(R.id.rate_us_detail_text);
    }
}
