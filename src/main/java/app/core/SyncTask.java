package app.core;

/**
 * The container's key of the shortcut repository (AddItemActivity's provider 3, ComponentProvider.get
 * resolves it): ShortcutRepositoryImpl is one, which turns pin requests into saved shortcut items.
 */
public interface SyncTask {
}
