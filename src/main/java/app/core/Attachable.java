package app.core;

/** What a Container attaches to itself. */
public interface Attachable {
}
