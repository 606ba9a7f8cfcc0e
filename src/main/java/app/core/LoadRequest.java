package app.core;

/**
 * A request to load an image or a theme's data: a theme card hands one to its theme-data task, and
 * DialogContinuation loads one into an image view. Its callers read none of its members, so it
 * declares none.
 */
public interface LoadRequest {
}
