package app.core;

/** A theme that can be applied. */
public final class ThemeStatusReady implements ThemeStatus {
}
