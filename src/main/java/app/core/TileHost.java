package app.core;

/** What hosts the home screen's tiles: the tile list that makes their holders. */
public interface TileHost {
}
