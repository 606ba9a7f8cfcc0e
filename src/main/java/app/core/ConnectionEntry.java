package app.core;

/**
 * One entry of a connection source.
 */
public interface ConnectionEntry {
}
