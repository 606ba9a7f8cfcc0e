package app.core;

/** Companion of WalCheckpointer. */
public final class CheckpointerCompanion {
}
