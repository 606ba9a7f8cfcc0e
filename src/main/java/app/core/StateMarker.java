/*
 * Marker interface that extends BaseMarker and declares no members of its own.
 */
package app.core;

public interface StateMarker extends BaseMarker {}
