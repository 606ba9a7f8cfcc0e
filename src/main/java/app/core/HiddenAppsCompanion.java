package app.core;

/** Companion of {@link HiddenAppsController}; it holds no members. */
public final class HiddenAppsCompanion {
}
