package app.core;

/** An element of a context, looked up by its key. */
public interface MarkerInterface {
}
