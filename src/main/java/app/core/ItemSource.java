package app.core;

/** A source of items. Its members take types that are not in the build yet. */
public interface ItemSource {
}
