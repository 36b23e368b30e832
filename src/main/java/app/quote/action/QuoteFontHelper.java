/*
 * Loads a font resource by name at runtime from the app's package.
 */
package app.quote.action;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public class QuoteFontHelper {
    public Context context;

    public QuoteFontHelper(Context context) {
        this.context = context;
    }

    public Typeface loadFont(String fontName) {
        // A null name falls back to black_chancery; an unknown name makes getIdentifier return 0,
        // which ResourcesCompat.getFont cannot resolve.
        String name = fontName != null ? fontName : "black_chancery";
        int resid = context.getResources().getIdentifier(name, "font", context.getPackageName());
        return ResourcesCompat.getFont(context, resid);
    }
}
