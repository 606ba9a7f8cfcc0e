package app.core;

/**
 * Implements ListEvent and adds no members of its own.
 */
public final class NoopHandler implements ListEvent {
}
