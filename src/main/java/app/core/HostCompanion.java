package app.core;

/** Companion of {@link LauncherWidgetHost}; it holds no members. */
public final class HostCompanion {
}
