package app.core;

/** A service that the launcher's container hands out under this type. */
public interface NotesStore {
}
