/*
 * Converts density-independent pixels to whole pixels.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DpConverter {

    public final Context context;

    public DpConverter(Context context) {
        this.context = context;
    }

    // Uses the system display metrics, not the stored context's.
    public final int toPx(float dp) {
        Resources res = Resources.getSystem();
        DisplayMetrics metrics = res.getDisplayMetrics();

        // Adds 0.5 before truncating to round: 10 dp at density 2.625 is 26.25, plus 0.5 is 26.75,
        // giving 26.
        return (int) ((dp * metrics.density) + 0.5f);
    }
}
