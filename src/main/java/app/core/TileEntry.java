package app.core;

/** An entry of a tile list, which TileBase.isItemSame compares with another. */
public interface TileEntry {
}
