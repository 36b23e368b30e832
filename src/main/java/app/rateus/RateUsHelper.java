/*
 * Carries the RateUsDoneListener that RatingListener notifies when the user sets a rating;
 * construction fails on a null fragment or listener.
 */
package app.rateus;

import androidx.fragment.app.Fragment;

import app.rateus.callback.RateUsDoneListener;

import kotlin.jvm.internal.Intrinsics;

public final class RateUsHelper {
    public final RateUsDoneListener rateUsDone;

    public RateUsHelper(Fragment fragment, RateUsDoneListener rateUsDoneListener) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(rateUsDoneListener, "rateUsDone");
        this.rateUsDone = rateUsDoneListener;
    }
}
