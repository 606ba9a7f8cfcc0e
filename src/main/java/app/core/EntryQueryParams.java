/*
 * Looks up one stored notification by post time, key hash, package and user serial on the
 * connection it is given, and builds its record from the joined Notification and
 * NotificationChannel row. invoke prepares the statement, binds the four fields in order, reads at
 * most one row and closes the statement on every path.
 */
package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import dralalio.launcher.notification.NotificationCategory;

import kotlin.jvm.functions.Function1;

/**
 * The stored record of one notification (NotificationCleaner.loadSnoozedEntries): the Notification row
 * with the post time and key hash, whose channel row names the package and the user's serial, with
 * that channel; null when none is stored.
 */
public final class EntryQueryParams implements Function1<SQLiteConnection, NotificationRecord> {
    public final long postTime;
    public final int keyHash;
    public final String packageName;
    public final long userSerial;
    public final BatchDatabase store;

    public EntryQueryParams(long postTime, int keyHash, String packageName, long userSerial, BatchDatabase store) {
        this.postTime = postTime;
        this.keyHash = keyHash;
        this.packageName = packageName;
        this.userSerial = userSerial;
        this.store = store;
    }

    @Override
    public NotificationRecord invoke(SQLiteConnection connection) {
        // The join keeps only notifications whose channel row exists, and LIMIT 1 means that when
        // several rows share the four values, just one of them is read.
        SQLiteStatement statement = connection.prepare(
                "SELECT n.id, n.key_hash, n.post_time, n.reference_time, n.removed_time, n.time_zone_offset,"
                        + " n.importance, n.user_sentiment, n.removal_reason, n.category, n.flags,"
                        + " c.internal_id, c.user, c.package_name, c.channel_id, c.channel_name"
                        + " FROM Notification n JOIN NotificationChannel c ON c.internal_id = n.channel_internal_id"
                        + " WHERE n.post_time = ? AND n.key_hash = ? AND c.package_name = ? AND c.user = ? LIMIT 1");
        try {
            // Bind indices start at 1 and follow the order of the placeholders in the WHERE
            // clause; keyHash is widened to long for its integer column.
            statement.bindLong(1, postTime);
            statement.bindLong(2, keyHash);
            statement.bindText(3, packageName);
            statement.bindLong(4, userSerial);
            // step returns false when no row matches, and the finally block still closes the
            // statement before null is returned.
            if (!statement.step()) {
                return null;
            }
            // The stored category code is compared with each constant's getAsInt, so a code that
            // no constant has leaves NONE.
            NotificationCategory category = NotificationCategory.NONE;
            for (NotificationCategory entry : NotificationCategory.values()) {
                if (entry.getAsInt() == (int) statement.getLong(9)) {
                    category = entry;
                }
            }
            // The row keeps no snooze time; the removal reason is the snooze or cancel code.
            NotificationFlags flags = new NotificationFlags(statement.getLong(0), (int) statement.getLong(1), 0L,
                    statement.getLong(2), statement.getLong(3), statement.getLong(4), (int) statement.getLong(5),
                    (int) statement.getLong(6), (int) statement.getLong(7), (int) statement.getLong(8), category,
                    (int) statement.getLong(10));
            // The channel name in column 15 may be NULL and is then read as null, and the fourth
            // argument is always null here.
            RecordMetadata meta = new RecordMetadata(statement.getLong(11), statement.getLong(12), statement.getText(13),
                    null, statement.getText(14), statement.isNull(15) ? null : statement.getText(15));
            return new NotificationRecord(flags, meta);
        } finally {
            statement.close();
        }
    }
}
