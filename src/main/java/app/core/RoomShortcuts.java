package app.core;

/** The pinned shortcuts' table: the database it is in. */
public final class RoomShortcuts {
    public Object database;
}
