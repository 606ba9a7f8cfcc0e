package app.core;

/**
 * The type of StyleHost.Companion.
 */
public final class StyleHostCompanion {
}
