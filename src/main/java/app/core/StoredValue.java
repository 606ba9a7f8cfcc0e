package app.core;

/**
 * A value that a ValueHolder3 keeps.
 */
public interface StoredValue {
}
