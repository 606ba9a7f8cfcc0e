package app.core;

/** Builds texts; a key of the app's container. */
public interface TextFactory {
}
