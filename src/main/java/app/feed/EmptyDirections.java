/*
 * Holds no state; only a public no-argument constructor is declared.
 */
package app.feed;

public class EmptyDirections {

    public EmptyDirections() {
    }
}
