package app.core;

import androidx.room.RoomDatabase;

/** Room's access to the Oc table, the launches (the usage report reads them): its database. */
public final class LaunchDao {
    public final RoomDatabase db;

    public LaunchDao(RoomDatabase db) {
        this.db = db;
    }
}
