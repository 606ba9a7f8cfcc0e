package app.core;

/**
 * The type of DialogOwner.Companion.
 */
public final class DialogOwnerCompanion {
}
