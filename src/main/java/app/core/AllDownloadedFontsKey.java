package app.core;

/**
 * Key of the show-more entry of all downloaded fonts in the font chooser sheet.
 */
public final class AllDownloadedFontsKey implements TileKey, FontOption {
    public static final AllDownloadedFontsKey INSTANCE = new AllDownloadedFontsKey();

    private AllDownloadedFontsKey() {
    }

    @Override
    public String toString() {
        return "AllDownloadedFontsKey";
    }
}
