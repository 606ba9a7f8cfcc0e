package app.core;

/**
 * Implements ListEventHandler and adds no members of its own.
 */
public final class NoopHandler implements ListEventHandler {
}
