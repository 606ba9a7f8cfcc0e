package app.core;

/** The source of the app lists that the container hands to its users. */
public interface BatchSource {
}
