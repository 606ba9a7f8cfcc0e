package app.core;

/** The snapshot store that ShortcutLoader is built with (a DI key). */
public interface SnapshotStore {
}
