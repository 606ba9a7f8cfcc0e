package app.core;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.ColorSource;

/**
 * The style of a minimalist at-a-glance tile (AtAGlanceMinimalistTile): its two colours (unset: the wallpaper's text
 * colour), the fonts of its inner text (font) and of its background text (textParams), the sizes in dp and letter
 * spacings of both, and the inner text's spacing and padding in dp.
 */
public final class AtAGlanceTileData extends TileData {
    public ColorSource primaryColor;
    public ColorSource secondaryColor;
    public TileFont font;
    public TileFont textParams;
    public int textSize;
    public int backgroundSize;
    public float innerLetterSpacing;
    public float backgroundLetterSpacing;
    public float minSpacing;
    public float maxSpacing;
    public float innerPadding;
    /** The day-of-week style's fields: its text and separator colours, its text style and one that overrides the shared one. */
    public ColorSource textColor;
    public ColorSource separatorColor;
    public TileStyle style;
    public TileStyle overrideStyle;

    /** The layout of the tile that shows it: the minimalist one, or the day-of-week one for that style. */
    public int layoutId = R.layout.home_tile_at_a_glance_minimalist;

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
