package dralalio.launcher.theming;

/** The app's theme as the font dialog reads it (ThemeHost implements it). */
public interface ThemeController {
    /** The current theme colour. */
    ThemeColor currentState();
}
