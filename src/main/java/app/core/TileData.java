package app.core;

/** A home tile's data: which layout shows it. */
public interface TileData {
    int getLayoutId();
}
