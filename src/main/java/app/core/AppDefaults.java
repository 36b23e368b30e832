package app.core;

/**
 * Has no state or behaviour; it only has a public no-argument constructor.
 */
public final class AppDefaults {

    public AppDefaults() {
    }

}
