/*
 * Declares a public interface that has no methods at all.
 */
package app.core;

public interface Marker11 {
}
