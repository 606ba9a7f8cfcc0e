package app.core;

/**
 * Memberless, so it carries no state or behaviour; ExtendedMarker and StateMarker extend it.
 */
public interface BaseMarker {
}
