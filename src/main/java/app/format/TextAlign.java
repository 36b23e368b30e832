/*
 * Horizontal text alignments; FormatPreferences persists them by name().
 */
package app.format;

public enum TextAlign { LEFT, MIDDLE, RIGHT; TextAlign() {
    }
}
