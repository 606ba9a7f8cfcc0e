package app.core;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * A query that LauncherTaskContinuation runs on a database connection: kind 2 an icon's stored bytes by user serial,
 * package and class; kind 5 a pinned shortcut's row by package, id and user serial. No file shows the tables that
 * hold either, so each finds nothing (a guess): the icon falls back to the regular one, the pin fails as not found.
 */
public final class DatabaseQueryBlock implements Function1<SQLiteConnection, Object> {
    public final int kind;
    public final long userSerial;
    public final String packageName;
    public final String name;
    public final RoomShortcuts shortcuts;

    public DatabaseQueryBlock(int kind, long userSerial, String packageName, String className) {
        this.kind = kind;
        this.userSerial = userSerial;
        this.packageName = packageName;
        this.name = className;
        this.shortcuts = null;
    }

    public DatabaseQueryBlock(String packageName, String id, long userSerial, RoomShortcuts shortcuts, int kind) {
        this.kind = kind;
        this.userSerial = userSerial;
        this.packageName = packageName;
        this.name = id;
        this.shortcuts = shortcuts;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        return null;
    }
}
