/*
 * Reads and writes text-format choices (font id, color index, theme id, alignment, size) in a
 * preferences store named format_prefs that is opened lazily. Alignment and size are stored as
 * enum names and parsed back by string comparison, so a missing or unknown value falls back to
 * MIDDLE or MEDIUM instead of failing. The color comes from indexing the colors resource array
 * with the stored index, and isPlainTheme looks the stored theme id up in Realm.
 */
package app.format;

import android.content.Context;
import android.content.res.Resources;

import kotlin.LazyKt;
import app.model.EmptyRecord;
import app.prefs.BooleanPrefs;
import io.realm.Realm;

import com.zalrirel.ultimatequotes.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FormatPreferences {
    public final Context context;
    public final Lazy prefs;

    public FormatPreferences(Context context){
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.prefs = LazyKt.lazy(new PrefsSupplier());
    }

    public final int[] getColors() {
        Resources res = this.context.getResources();
        return res.getIntArray(R.array.colors);
    }

    public final int getColorValue() {
        // Index 0 is used when nothing is stored; a stored index at or past the array length
        // throws ArrayIndexOutOfBoundsException, and this class never writes color_index.
        return getColors()[getPrefs().getInt("color_index", 0)];
    }


    public final BooleanPrefs getPrefs() {
        return (BooleanPrefs) this.prefs.getValue();
    }

    public final int getFontId() {
        return getPrefs().getInt("selected_font_id", 0);
    }

    public final void setFontId(int index) {
        getPrefs().putInt("selected_font_id", index);
    }

    public final TextAlign getTextAlign() {
        BooleanPrefs preferences = getPrefs();
        String storedAlign = preferences.getString("text_align", "MIDDLE");
        TextAlign resultAlign = TextAlign.MIDDLE;
        // Example: stored "RIGHT" fails the LEFT test, sets RIGHT, matches the RIGHT test and
        // returns RIGHT; a stored "CENTER" reaches the inner else and returns MIDDLE.
        if (!Intrinsics.areEqual(storedAlign, "LEFT")) {
            resultAlign = TextAlign.RIGHT;
            if (!Intrinsics.areEqual(storedAlign, "RIGHT")) {
                if (Intrinsics.areEqual(storedAlign, "MIDDLE")) {
                    resultAlign = TextAlign.MIDDLE;
                } else {
                    resultAlign = TextAlign.MIDDLE;
                }
            }
        } else {
            resultAlign = TextAlign.LEFT;
        }

        return resultAlign;
    }

    public final void setTextAlign(TextAlign textAlign) {
        Intrinsics.checkNotNullParameter(textAlign, "textAlign");
        getPrefs().putString("text_align", textAlign.name());
    }

    public final TextSize getTextSize() {
        BooleanPrefs preferences = getPrefs();
        String storedSize = preferences.getString("text_size", TextSize.MEDIUM.name());
        // Starting at LARGE means an exact LARGE match returns it untouched; anything that is
        // neither LARGE nor SMALL ends as MEDIUM.
        TextSize textSize = TextSize.LARGE;
        if (!Intrinsics.areEqual(storedSize, TextSize.LARGE.name())) {
            textSize = TextSize.SMALL;
            if (!Intrinsics.areEqual(storedSize, TextSize.SMALL.name())) {
                if (Intrinsics.areEqual(storedSize, TextSize.MEDIUM.name())) {
                    textSize = TextSize.MEDIUM;
                } else {
                    textSize = TextSize.MEDIUM;
                }
            }
        }

        return textSize;
    }

    public final int getThemeId() {
        return this.getPrefs().getInt("selected_theme_id", 0);
    }

    /** Whether the chosen theme is the plain background (no_theme), over which text is black. */
    public final boolean isPlainTheme(Realm realm) {
        // findFirst gives null when no record has this id, which makes the method return false;
        // the realm must be open and used on its own thread.
        EmptyRecord theme = realm.where(EmptyRecord.class).equalTo("id", getThemeId()).findFirst();
        return theme != null && "no_theme".equals(theme.getThemeName());
    }

    public final void setTextSize(TextSize textSize) {
        Intrinsics.checkNotNullParameter(textSize, "textSize");
        getPrefs().putString("text_size", textSize.name());
    }

    final class PrefsSupplier extends Lambda implements Function0 {

        PrefsSupplier() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new BooleanPrefs(context, "format_prefs");
        }
    }
}
