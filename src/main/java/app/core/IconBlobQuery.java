package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * The stored icon of a Shortcut row (IconResolveCoroutine.loadThemeIcon): kind 13 its icon, kind 15 its icon_not_badged
 * blob; null when the row or the blob is missing.
 */
public final class IconBlobQuery implements Function1<SQLiteConnection, Object> {
    public final Object id;
    public final int kind;

    public IconBlobQuery(Object id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        SQLiteStatement query = connection.prepare(kind == 15
                ? "SELECT icon_not_badged FROM Shortcut WHERE id = ?" : "SELECT icon FROM Shortcut WHERE id = ?");
        try {
            query.bindLong(1, ((Number) id).longValue());
            if (!query.step() || query.isNull(0)) return null;
            return query.getBlob(0);
        } finally {
            query.close();
        }
    }
}
