package app.core;

/**
 * An entry of the font chooser that SelectionHandler2 acts on: a font (FontSelection) or the key of
 * one of its other tiles (all fonts, all downloaded fonts, add a font, the font scale, the colour mode).
 */
public interface FontOption {
}
