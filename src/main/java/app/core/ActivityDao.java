package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Room's access to the Activity table of the usage database (a row: type, start time, duration,
 * time zone offset and flags, as ListenerArgs holds it): its database and the insert of a row.
 */
public final class ActivityDao {
    public final RoomDatabase db;

    /** The same database, as the usage breaker's controller names it. */
    public final RoomDatabase context;

    public final EntityInsertAdapter<ListenerArgs> insertAdapter = new EntityInsertAdapter<ListenerArgs>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `Activity` (`type`,`start_time`,`duration`,`time_zone_offset`,`flags`) VALUES (?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, ListenerArgs row) {
            statement.bindLong(1, row.type);
            statement.bindLong(2, row.start);
            statement.bindLong(3, row.duration);
            statement.bindLong(4, row.timeZoneOffset);
            statement.bindLong(5, row.detail);
        }
    };

    public ActivityDao(RoomDatabase db) {
        this.db = db;
        this.context = db;
    }

    /** Stores row, in place of a stored row of the same start time and type. */
    public void insert(SQLiteConnection connection, ListenerArgs row) {
        insertAdapter.insert(connection, row);
    }
}
