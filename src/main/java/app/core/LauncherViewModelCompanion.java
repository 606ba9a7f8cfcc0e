package app.core;

/** Companion of {@link LauncherViewModel}; it holds no members. */
public final class LauncherViewModelCompanion {
}
