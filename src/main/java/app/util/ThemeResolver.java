/*
 * Reads a theme attribute's resolved data from the stored context's theme.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeResolver {
    public final Context context;

    public ThemeResolver(Context context) {
        this.context = context;
    }

    public final int resolveThemeAttribute(int themeAttr)  {
        TypedValue typedValue = new TypedValue();
        // The boolean result is ignored; true follows references through to the final value.
        context.getTheme().resolveAttribute(themeAttr, typedValue, true);
        return typedValue.data;
    }
}
