package app.core;

/** CustomFontScale's companion. */
public final class CustomFontScaleCompanion {
}
