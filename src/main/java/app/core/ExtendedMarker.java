/*
 * Marker interface that adds nothing to BaseMarker beyond a distinct type.
 */
package app.core;

public interface ExtendedMarker extends BaseMarker {
}
