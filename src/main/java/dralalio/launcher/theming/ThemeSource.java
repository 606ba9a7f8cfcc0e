package dralalio.launcher.theming;

/** The app's theme as the icon previews read it (ThemeHost implements it). */
public interface ThemeSource {
    /** The current theme colour. */
    ThemeColor currentStyle();
}
