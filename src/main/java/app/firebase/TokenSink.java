package app.firebase;

/**
 * Holds no state or behaviour; listeners only keep a reference to it.
 */
public final class TokenSink {
}
