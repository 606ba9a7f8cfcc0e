package app.core;

/** Processes a selection through a suspending map call that is re-entered from its saved state. */
public interface SelectionProcessor extends ValueMapper {
}
