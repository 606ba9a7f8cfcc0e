package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * A DAO's read run as a block on a Room connection (DbUtil.performBlocking). Kind 7: every stored
 * shortcut of the Shortcut table (ActionLambda's app sync); kind 2: the colour stored for a key and
 * user serial (IconFactory.getStoredColor), which no table of the schema holds, so none is found.
 */
public final class DaoQuery implements Function1<SQLiteConnection, Object> {
    public final Object target;
    public final long serial;
    public final int kind;

    public DaoQuery(Object target, int kind) {
        this.target = target;
        this.serial = 0L;
        this.kind = kind;
    }

    public DaoQuery(String key, long serial, int kind) {
        this.target = key;
        this.serial = serial;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        if (kind != 7) {
            return null;
        }
        SQLiteStatement statement = connection.prepare("SELECT * FROM Shortcut");
        try {
            ArrayList<ShortcutEntity> rows = new ArrayList<>();
            while (statement.step()) {
                rows.add(readShortcut(statement));
            }
            return rows;
        } finally {
            statement.close();
        }
    }

    private static ShortcutEntity readShortcut(SQLiteStatement s) {
        int customIcon = AppDao.column(s, "custom_icon_id");
        ShortcutEntity row = new ShortcutEntity((int) s.getLong(AppDao.column(s, "id")), text(s, "package_name"),
                text(s, "class_name"), s.getLong(AppDao.column(s, "user")), text(s, "shortcut_id"),
                text(s, "launch_intents"), text(s, "categories"), text(s, "label"), text(s, "original_label"),
                null, text(s, "section_label"), (int) number(s, "flags"), blob(s, "original_icon"),
                number(s, "time_stamp"), (int) number(s, "type"), (int) number(s, "fallback_app_id"),
                (int) number(s, "app_id"), (int) number(s, "usage"), text(s, "icon_res"), text(s, "long_label"),
                (int) number(s, "rank"), customIcon < 0 || s.isNull(customIcon) ? null : s.getLong(customIcon));
        row.icon = blob(s, "icon");
        row.iconNotBadged = blob(s, "icon_not_badged");
        row.iconColor = (int) number(s, "icon_color");
        row.originalIconColor = (int) number(s, "original_icon_color");
        return row;
    }

    private static String text(SQLiteStatement s, String name) {
        int i = AppDao.column(s, name);
        return i < 0 || s.isNull(i) ? null : s.getText(i);
    }

    private static long number(SQLiteStatement s, String name) {
        int i = AppDao.column(s, name);
        return i < 0 || s.isNull(i) ? 0L : s.getLong(i);
    }

    private static byte[] blob(SQLiteStatement s, String name) {
        int i = AppDao.column(s, name);
        return i < 0 || s.isNull(i) ? null : s.getBlob(i);
    }
}
