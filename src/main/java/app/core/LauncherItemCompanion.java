package app.core;

/** Companion of {@link LauncherItem}; it holds no members. */
public final class LauncherItemCompanion {
}
