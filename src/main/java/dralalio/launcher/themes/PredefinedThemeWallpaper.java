package dralalio.launcher.themes;

/**
 * The wallpaper of a predefined theme: its category and name on the wallpaper host, and the artist
 * to credit, if any.
 */
public final class PredefinedThemeWallpaper {
    public static final Companion Companion = new Companion();

    public final String category;
    public final String name;
    public final ArtistInformation artistInformation;

    public PredefinedThemeWallpaper(String category, String name) {
        this(category, name, null);
    }

    private PredefinedThemeWallpaper(String category, String name, ArtistInformation artistInformation) {
        this.category = category;
        this.name = name;
        this.artistInformation = artistInformation;
    }

    public static final class Companion {
        /** A wallpaper made for a theme (category "themes"), credited to artist when one is given. */
        public PredefinedThemeWallpaper create(String name, ArtistInformation artist) {
            return new PredefinedThemeWallpaper("themes", name, artist);
        }
    }
}
