package app.core;

/** The icon pack store that the shortcut manager is built with (a DI key). */
public interface IconPackStore {
}
