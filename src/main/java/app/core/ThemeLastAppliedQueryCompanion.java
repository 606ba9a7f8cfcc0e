package app.core;

/** The type of ThemeLastAppliedQuery.Companion. */
public final class ThemeLastAppliedQueryCompanion {
}
