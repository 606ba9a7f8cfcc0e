package app.core;

/**
 * Base of the small mutable states such as TimestampState.
 */
public abstract class BaseState {
}
