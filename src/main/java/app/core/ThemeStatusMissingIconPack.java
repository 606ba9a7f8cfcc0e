package app.core;

/** A theme that needs its icon pack, which is not installed. */
public final class ThemeStatusMissingIconPack implements ThemeStatus {
}
