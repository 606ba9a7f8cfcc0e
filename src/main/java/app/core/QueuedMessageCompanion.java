package app.core;

/** Companion of {@link QueuedMessage}; it holds no members. */
public final class QueuedMessageCompanion {
}
