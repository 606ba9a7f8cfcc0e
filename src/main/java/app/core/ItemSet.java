package app.core;

/**
 * The items that a connection source binds.
 */
public interface ItemSet {
}
