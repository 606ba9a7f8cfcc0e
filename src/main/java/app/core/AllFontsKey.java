package app.core;

/**
 * Key of the show-more entry of all fonts in the font chooser sheet.
 */
public final class AllFontsKey implements TileKey, FontOption {
    public static final AllFontsKey INSTANCE = new AllFontsKey();

    private AllFontsKey() {
    }

    @Override
    public String toString() {
        return "AllFontsKey";
    }
}
