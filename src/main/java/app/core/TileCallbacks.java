package app.core;

/** What a tile of a list hands its clicks to; the tiles that are made without one get null. */
public interface TileCallbacks {
}
