package app.core;

/**
 * An entry of the font chooser pages that SelectionHandler and FontSelectionHandler act on: a font
 * (FontSelection) or the key of another tile (all fonts, all downloaded fonts, a font file, add a
 * font, hybrid mode, the font scale, the colour mode).
 */
public interface FontOption {
}
