package app.core;

/**
 * The data store that an update runs in (PreferenceStore.data): stores are told apart by identity, so a nested
 * update on the same store is found by walking the enclosing PreferenceStores.
 */
public interface CounterScope {
}
