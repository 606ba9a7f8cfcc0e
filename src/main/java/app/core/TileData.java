package app.core;

/** The data of a home tile; each kind of tile extends it (ClockWidgetItem). */
public abstract class TileData {
}
