/*
 * Declares what a theme exposes: its id, name and premium flag.
 */
package app.model2;

public interface ThemeInterface {
    int getId();

    String getThemeName();

    boolean isPremium();
}
