package dralalio.launcher.theming.sharing;

/** The entry point of theme sharing that the theme module's container hands out under this type: the theme sharer. */
public interface ThemeSharingEntry extends ThemeSharer {
}
