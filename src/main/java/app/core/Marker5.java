package app.core;

/**
 * An interface with no methods that only tags implementing types.
 */
public interface Marker5 {
}
