package app.core;

/**
 * A selection mode, held by a SelectionHolder; the code only stores it.
 */
public interface SelectionMode {
}
