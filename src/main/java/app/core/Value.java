package app.core;

/**
 * The value that a ValueHolder5 gets and sets.
 */
public interface Value {
}
