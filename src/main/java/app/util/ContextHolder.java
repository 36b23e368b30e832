/*
 * Holds one Context, fixed at construction, for other code to read.
 */
package app.util;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
