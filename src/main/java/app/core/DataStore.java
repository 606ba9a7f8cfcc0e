package app.core;

/**
 * The data store that an ItemBundle carries next to its screen host.
 */
public interface DataStore {
}
