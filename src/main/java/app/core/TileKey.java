package app.core;

/**
 * The key of a tile of the font chooser sheet (the show-more entries AllFontsKey and
 * AllDownloadedFontsKey); the sheet reads none of its members, so it declares none.
 */
public interface TileKey {
}
