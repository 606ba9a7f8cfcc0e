package app.core;

/**
 * The type of ActivityResolver.Companion.
 */
public final class SessionContext {
}
