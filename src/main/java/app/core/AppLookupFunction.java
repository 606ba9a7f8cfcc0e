/*
 * Finds the stored App row of one package, class and user serial on a database connection and
 * returns a thin AppIcon holding only its id, names, serial and component, or null when no row
 * matches.
 */
package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/** Looks up the stored app of a component and user serial (LauncherWorker 0, kind 1): its icon row, or null when none is stored. */
public final class AppLookupFunction implements kotlin.jvm.functions.Function1<SQLiteConnection, Object> {
    public final String packageName;
    public final String className;
    public final long serialNumber;
    public final AppDao dao;
    public final int kind;

    public AppLookupFunction(String packageName, String className, long serialNumber, AppDao dao, int kind) {
        this.packageName = packageName;
        this.className = className;
        this.serialNumber = serialNumber;
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        // LIMIT 1 means a duplicated row still yields just one id.
        SQLiteStatement statement = connection.prepare(
                "SELECT id FROM App WHERE user = ? AND package_name = ? AND class_name = ? LIMIT 1");
        try {
            statement.bindLong(1, serialNumber);
            statement.bindText(2, packageName);
            statement.bindText(3, className);
            if (!statement.step()) {
                return null;
            }
            // Only the id is read, so the counts, times, flags and icon stay zero or null rather
            // than stored values.
            AppIcon icon = new AppIcon(0, packageName, className, serialNumber, 0, 0, 0, 0, 0, 0, 0, null, null);
            icon.id = statement.getLong(0);
            icon.component = new android.content.ComponentName(packageName, className);
            return icon;
        } finally {
            statement.close();
        }
    }
}
