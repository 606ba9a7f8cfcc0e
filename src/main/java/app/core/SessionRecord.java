package app.core;

import androidx.sqlite.SQLiteStatement;

/**
 * A session's record of launches (ModeUpdateContinuation): the launcher's database and the insert of one Oc row, a
 * UsageEvent (its key, date, time-zone offset, duration and flags), which DialogAction 15 runs as the store's dao.
 */
public final class SessionRecord extends RecordStore {
    public final Object db;

    public SessionRecord(Object db) {
        this(db, new InsertAdapter<StoredRecord>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Oc` (`date`,`item_id`,`item_type`,`flags`,`time_zone_offset`,`duration`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, StoredRecord record) {
                UsageEvent event = (UsageEvent) record;
                statement.bindLong(1, event.timestamp);
                statement.bindLong(2, event.key.id);
                statement.bindLong(3, event.key.kind);
                statement.bindLong(4, event.detail);
                statement.bindLong(5, event.timeZoneOffset);
                statement.bindLong(6, event.duration);
            }
        });
    }

    private SessionRecord(Object db, InsertAdapter<StoredRecord> insert) {
        super(insert, insert);
        this.db = db;
    }
}
