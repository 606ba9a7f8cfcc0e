package app.core;

import androidx.room.RoomDatabase;

/** Room's access to the Oc table, the launches (the usage report reads them): its database. */
public final class LaunchDao {
    public final RoomDatabase db;

    public LaunchDao(RoomDatabase db) {
        this.db = db;
    }

    /** The launches from from to to (ms), both included (the most-used ranking reads them). */
    public java.util.List<UsageEvent> eventsBetween(long from, long to) {
        return (java.util.List<UsageEvent>) DatabaseQuery.run(db, true, false, new TimeRangeStatement(4, from, to));
    }
}
