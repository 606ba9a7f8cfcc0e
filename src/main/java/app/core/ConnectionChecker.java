package app.core;

/** Checks a connection through a suspending map call that is re-entered from its saved state. */
public interface ConnectionChecker extends ValueMapper {
}
