/*
 * Declares an empty marker interface that has no members to implement.
 */
package app.core;

public interface Marker2 {}
