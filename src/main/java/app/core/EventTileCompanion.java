package app.core;

/** The companion of EventTile. */
public final class EventTileCompanion {
}
