package app.model2;

/**
 * Marker interface.
 */
public interface ProxyMarker {
}
