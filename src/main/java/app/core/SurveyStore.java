package app.core;

import androidx.room.RoomDatabase;

/** The store of survey answers, resolved from the app's container. */
public interface SurveyStore {
    /** The database that holds the table (the usage report runs its statements on it). */
    RoomDatabase getDb();
}
