package app.core;

/**
 * Has no members and serves only as a type.
 */
public final class EmptyMarker {
}
