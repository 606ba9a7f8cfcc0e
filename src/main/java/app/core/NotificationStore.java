package app.core;

import androidx.room.RoomDatabase;

/** The store of recorded notifications, resolved from the app's container. */
public interface NotificationStore {
    /** The database that holds the table (the usage report runs its statements on it). */
    RoomDatabase getDb();
}
