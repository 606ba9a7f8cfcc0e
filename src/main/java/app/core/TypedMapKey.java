package app.core;

/**
 * Key of a TypedMap entry; keys compare by identity.
 */
public interface TypedMapKey {
}
