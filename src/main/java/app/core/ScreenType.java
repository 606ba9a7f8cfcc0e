package app.core;

/** The launcher screens, as the screen tracker and analytics name them. */
public enum ScreenType {
    NONE, HOME, ALL, SEARCH, SETTINGS, THEMES, PERMISSION_USAGE_DETAILS, ACCESS_DENIED, YEARLY_USAGE_STATS, CUSTOM_ICON_OVERVIEW, ANYCON_VOTING, PRO
}
