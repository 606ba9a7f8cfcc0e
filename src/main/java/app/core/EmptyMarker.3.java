package app.core;

/**
 * Final and declares no fields or methods, so it cannot be extended.
 */
public final class EmptyMarker {}
