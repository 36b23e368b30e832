/*
 * Three text sizes, stored by name() with MEDIUM as default.
 */
package app.format;

public enum TextSize { SMALL, MEDIUM, LARGE; TextSize() {
    }
}
