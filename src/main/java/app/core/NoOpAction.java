package app.core;

/**
 * Implements DefaultsHolder3 without declaring any members of its own.
 */
public final class NoOpAction implements DefaultsHolder3 {
}
