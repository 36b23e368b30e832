package app.core;

import java.util.Locale;

import app.format.TextAlign;
import app.format.TextSize;

/**
 * Maps the text style names older app versions stored to the current settings; an unknown or
 * missing name gives the default (middle alignment, medium size).
 */
public final class AppDefaults {

    public AppDefaults() {
    }

    public TextAlign getTextAlignFromName(String name) {
        for (TextAlign align : TextAlign.values()) {
            if (align.name().equals(name == null ? null : name.trim().toUpperCase(Locale.ROOT))) return align;
        }
        return TextAlign.MIDDLE;
    }

    public TextSize getTextSizeFromName(String name) {
        for (TextSize size : TextSize.values()) {
            if (size.name().equals(name == null ? null : name.trim().toUpperCase(Locale.ROOT))) return size;
        }
        return TextSize.MEDIUM;
    }
}
