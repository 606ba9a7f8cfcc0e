package app.core;

/** A theme that needs Pro. */
public final class ThemeStatusProOnly implements ThemeStatus {
}
