/*
 * Supplies Room with the test database's schema and open behaviour: a single Feed table whose
 * primary key is the list (id, type) plus the position in it, so each list holds at most one item
 * per index. Room calls createOpenDelegate to create or drop the table and to run the open hooks,
 * and the invalidation tracker watches Feed only. Schema validation accepts whatever table exists.
 */
package app.core;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/** Room's implementation of the test database (found by its name): only the Feed table. */
public final class ItemListWriterTest_Db_Impl extends ItemListWriterTest.Db {
    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        // Schema version 1; the callbacks below are how Room builds and opens the in-memory
        // database.
        return new RoomOpenDelegate(1, "feed", "feed") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // The flags and upload_timestamp columns default to 0, so inserts that name only
                // the five list columns still meet NOT NULL. With this key, rewriting list 5/3 can
                // only succeed once its earlier rows at the reused indexes are gone or replaced.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS Feed ('id' INTEGER NOT NULL, 'type' INTEGER NOT NULL, "
                        + "'item_id' INTEGER NOT NULL, 'item_type' INTEGER NOT NULL, 'item_index' INTEGER NOT NULL, "
                        + "'flags' INTEGER NOT NULL DEFAULT 0, 'upload_timestamp' INTEGER NOT NULL DEFAULT 0, "
                        + "PRIMARY KEY('id','type','item_index'))");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS Feed");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Ties the tracker made by createInvalidationTracker to the open connection, so
                // changes to Feed can be noticed.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                // Reports the schema as valid without checking the table.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "Feed");
    }

    @Override
    public void clearAllTables() {
        // Empties only Feed, the one table this database has.
        performClear(false, "Feed");
    }

    @Override
    public boolean isReady() {
        return isOpenInternal();
    }

    @Override
    public boolean allowsBackDismiss() {
        return inTransaction();
    }
}
