package app.core;

/** Handles a click on a link or preference item. Its members take types that are not in the build yet. */
public interface LinkClickListener {
}
