package app.core;

/**
 * The value type that a NodeEntry carries.
 */
public interface Marker13 {
}
