package app.core;

/** Stored catalog of apps that the launcher builds its app list from. */
public interface CatalogStore {
}
