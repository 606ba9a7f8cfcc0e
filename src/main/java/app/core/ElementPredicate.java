package app.core;

/**
 * Picks the elements that an immutable list removes.
 */
public interface ElementPredicate {
}
