package app.core;

/** A stored row of the pinned shortcuts' table. */
public final class RoomShortcut {
}
