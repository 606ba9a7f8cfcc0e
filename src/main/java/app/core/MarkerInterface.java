package app.core;

/** An element of a context, looked up by its key. Its members take types that are not in the build yet. */
public interface MarkerInterface {
}
