/*
 * Empty interface with no members or behaviour of its own.
 */
package app.core;

public interface Marker6 {
}
