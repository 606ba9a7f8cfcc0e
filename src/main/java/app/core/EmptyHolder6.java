/*
 * Declares an empty final class that has no members or behavior.
 */
package app.core;

public final class EmptyHolder6 {}
