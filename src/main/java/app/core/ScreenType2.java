package app.core;

/** Screens that show app lists (home, all apps, icon overview, icon voting). */
public enum ScreenType2 {
    HOME, ALL, CUSTOM_ICON_OVERVIEW, ANYCON_VOTING
}
