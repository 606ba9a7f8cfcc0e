package dralalio.launcher.theming.sharing;

/** The entry point of theme sharing that the theme module's container hands out under this type. */
public interface ThemeSharingEntry {
}
