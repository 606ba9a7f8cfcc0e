package app.core;

/**
 * Companion of SharedConfig.
 */
public final class SharedConfigCompanion {
}
