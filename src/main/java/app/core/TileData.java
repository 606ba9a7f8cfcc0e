package app.core;

/** The data of a home tile; each kind of tile extends it (ClockWidgetItem). */
public abstract class TileData {
    /** The layout that the tile of this data is made from (HomeTile.create). */
    public abstract int getLayoutId();

    /** The style's place in the at a glance catalogue, as the theme previews pool its tile (GlanceStyleLoader sets it). */
    public int variant;

    public int variantId() {
        return variant;
    }
}
