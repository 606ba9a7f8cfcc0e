package app.core;

/**
 * The decorator that a ComponentHolder keeps.
 */
public interface ComponentDecorator {
}
