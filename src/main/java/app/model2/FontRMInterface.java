/*
 * Read-only accessors for a font entry's id, key, name, flags and line multiplier.
 */
package app.model2;

public interface FontRMInterface {
    int getId();

    String getFontKey();

    boolean isBold();

    boolean isPremium();

    String getFontName();

    float getFontLineMultiplier();

}
