package app.core;

/**
 * Adds nothing to ListHolder; all behaviour is inherited.
 */
public final class EmptyComponent extends ListHolder {
}
