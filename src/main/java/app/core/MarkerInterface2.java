/*
 * Declares an empty interface that carries no methods.
 */
package app.core;

public interface MarkerInterface2 {
}
