package app.core;

/** Loads the app's data again (refresh); start-up asks for one refresh when no migration is due. */
public interface RefreshService extends RefreshTarget {
}
