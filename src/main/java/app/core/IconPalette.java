package app.core;

/**
 * The icon side of a theme's colours, which ClickActionLambda 17 pairs with the theme's ColorPalette into a
 * PaletteResult; no file reads a member of it.
 */
public final class IconPalette {
}
