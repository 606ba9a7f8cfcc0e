package app.core;

/**
 * The type of FlagHost.Companion.
 */
public final class FlagHostCompanion {
}
