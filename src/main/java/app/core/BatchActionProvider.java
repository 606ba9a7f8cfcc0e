package app.core;

/** Builds a card for a message key. Its members take types that are not in the build yet. */
public interface BatchActionProvider {
}
