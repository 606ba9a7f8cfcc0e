package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A block run on the item table's connection, picked by kind. 12 (DialogAction 18, the rebuild) replaces every
 * type-0 Shortcut row with entries, in the transaction that DbRunner opens; other kinds have no body.
 */
public final class ReplaceAllLambda implements Function1<SQLiteConnection, Object> {
    public final int kind;
    public final ItemDao dao;
    public final List entries;

    public ReplaceAllLambda(int kind, ItemDao dao, List entries) {
        this.kind = kind;
        this.dao = dao;
        this.entries = entries;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        if (kind != 12) {
            throw new IllegalStateException("ReplaceAllLambda kind " + kind + " has no body");
        }
        run(connection, "DELETE FROM Shortcut WHERE type = ?", 0);
        for (Object entry : entries) {
            ShortcutEntity e = (ShortcutEntity) entry;
            run(connection, "INSERT INTO Shortcut (package_name, class_name, user, shortcut_id, launch_intents,"
                            + " categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon,"
                            + " original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label,"
                            + " rank, icon_not_badged, custom_icon_id, section_label)"
                            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    e.packageName, e.className, e.userSerial, e.shortcutId, e.launchIntents, e.categories, e.label,
                    e.originalLabel, e.searchKey == null ? "" : e.searchKey.kind, e.flags, e.icon, e.iconColor,
                    e.originalIcon, e.originalIconColor, e.timestamp, e.kind, e.fallbackAppId, e.appId, e.usage,
                    e.iconRes, e.longLabel, e.rank, e.iconNotBadged, e.customIconId, e.sortKey == null ? "#" : e.sortKey);
        }
        return Unit.INSTANCE;
    }

    private static void run(SQLiteConnection connection, String sql, Object... args) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg == null) {
                    statement.bindNull(i + 1);
                } else if (arg instanceof byte[]) {
                    statement.bindBlob(i + 1, (byte[]) arg);
                } else if (arg instanceof Number) {
                    statement.bindLong(i + 1, ((Number) arg).longValue());
                } else {
                    statement.bindText(i + 1, arg.toString());
                }
            }
            statement.step();
        } finally {
            statement.close();
        }
    }
}
