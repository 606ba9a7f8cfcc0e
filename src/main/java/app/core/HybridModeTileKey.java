package app.core;

/**
 * Key of the hybrid-mode tile of the font chooser pages (FontDialogAction 1 opens its dialog).
 */
public final class HybridModeTileKey implements TileKey, FontOption {
    public static final HybridModeTileKey INSTANCE = new HybridModeTileKey();

    private HybridModeTileKey() {
    }

    @Override
    public String toString() {
        return "HybridModeTileKey";
    }
}
