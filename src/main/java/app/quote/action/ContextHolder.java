/*
 * Wraps a single Android Context in an immutable field so it can be passed around.
 */
package app.quote.action;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context theContext) {
        this.context = theContext;
    }
}
