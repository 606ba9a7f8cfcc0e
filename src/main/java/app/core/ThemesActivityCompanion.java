package app.core;

/** The type of ThemesActivity.Companion, as its callers name it (ThemesCompanion is the class). */
public class ThemesActivityCompanion {
}
