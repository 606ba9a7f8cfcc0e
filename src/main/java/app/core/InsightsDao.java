package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

/**
 * The Shortcut table's writers (OpcodeTask 10-12): an insert that returns the new row's id, an update of a score and
 * an insert of many rows. It is the item DAO that the item table's rebuild writes its rows through (DialogAction 18,
 * OpcodeTask 12); the database builds it with the rows' insert (shortcutRows), and no file shows the other two.
 */
public final class InsightsDao extends ItemDao {
    public final InsertAdapter<InsightRecord> insightsDatabase;
    public final UpdateAdapter<InsightScore> scoreAdapter;
    public final InsertAdapter<Object> itemsAdapter;

    public InsightsDao(RoomDatabase database, InsertAdapter<InsightRecord> insightsDatabase,
            UpdateAdapter<InsightScore> scoreAdapter, InsertAdapter<Object> itemsAdapter) {
        super(database);
        this.insightsDatabase = insightsDatabase;
        this.scoreAdapter = scoreAdapter;
        this.itemsAdapter = itemsAdapter;
    }

    /** The insert of whole Shortcut rows (ShortcutEntity), a new row for an id of 0. */
    public static InsertAdapter<Object> shortcutRows() {
        return new InsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO Shortcut (id, package_name, class_name, user, shortcut_id, launch_intents,"
                        + " categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon,"
                        + " original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label,"
                        + " rank, icon_not_badged, custom_icon_id, section_label)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object row) {
                ShortcutEntity e = (ShortcutEntity) row;
                Object[] values = {e.id == 0 ? null : e.id, e.packageName, e.className, e.userSerial, e.shortcutId,
                        e.launchIntents, e.categories, e.label, e.originalLabel, e.searchKey == null ? "" : e.searchKey.kind,
                        e.flags, e.icon, e.iconColor, e.originalIcon, e.originalIconColor, e.timestamp, e.kind,
                        e.fallbackAppId, e.appId, e.usage, e.iconRes, e.longLabel, e.rank, e.iconNotBadged, e.customIconId,
                        e.sortKey == null ? "#" : e.sortKey};
                for (int i = 0; i < values.length; i++) {
                    Object value = values[i];
                    if (value == null) {
                        statement.bindNull(i + 1);
                    } else if (value instanceof byte[]) {
                        statement.bindBlob(i + 1, (byte[]) value);
                    } else if (value instanceof Number) {
                        statement.bindLong(i + 1, ((Number) value).longValue());
                    } else {
                        statement.bindText(i + 1, value.toString());
                    }
                }
            }
        };
    }
}
