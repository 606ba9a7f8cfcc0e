package app.core;

/**
 * The type of OptionalHost.Companion.
 */
public final class OptionalHostCompanion {
}
