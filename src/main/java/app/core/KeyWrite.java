package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Writes a notification channel's key (DialogAction 22), a database block run with the connection: mode 0 inserts a
 * NotificationChannel row for the key's user serial, package and channel id and returns its internal_id; mode 1
 * writes the same values to the row of the key's found id.
 */
public final class KeyWrite implements Function1<Object, Object> {
    public final Object store;
    public final RecordMetadata key;
    public final int mode;

    public KeyWrite(Object store, RecordMetadata key, int mode) {
        this.store = store;
        this.key = key;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object connection) {
        DatabaseAccess db = (DatabaseAccess) connection;
        boolean update = mode == 1;
        BoundStatement write = db.prepare(update
                ? "UPDATE NotificationChannel SET user = ?, package_name = ?, channel_id = ? WHERE internal_id = ?"
                : "INSERT INTO NotificationChannel (user, package_name, channel_id) VALUES (?, ?, ?)");
        try {
            write.bindLong(1, key.userSerial);
            write.bindText(2, key.packageName);
            write.bindText(3, key.channelId);
            if (update) {
                write.bindLong(4, key.id);
            }
            write.step();
        } finally {
            write.close();
        }
        if (update) {
            return Long.valueOf(key.id);
        }
        BoundStatement id = db.prepare("SELECT last_insert_rowid()");
        try {
            return Long.valueOf(id.step() ? id.getLong(0) : 0L);
        } finally {
            id.close();
        }
    }
}
