/*
 * Reads the CustomIcon rows in a time window and turns each into a CustomIconRecord. invoke
 * compiles the select, binds the flag mask and the window, and looks up each column index once. It
 * then steps through the rows in timestamp order and returns them as a list. The statement is
 * closed even when a step or read throws.
 */
package app.core;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The custom icon choices that the upload sends (kind 0): the rows chosen from {@code from} to {@code to}, oldest
 * first, leaving out the rows that the lookups skip (flag bit 0) and those already sent (CustomIconUpdate.UPLOADED).
 * The account token rides along with the query; the select reads only the window.
 */
public final class CustomIconQuery implements Function1<SQLiteConnection, Object> {
    public final long from;
    public final long to;
    public final String token;
    public final int kind;

    public CustomIconQuery(long from, long to, String token, int kind) {
        this.from = from;
        this.to = to;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        // The connection must be a DatabaseAccess; any other kind fails here with a
        // ClassCastException.
        BoundStatement query = ((DatabaseAccess) connection).compileStatement(
                "SELECT * FROM CustomIcon WHERE flags & ? == 0 AND timestamp >= ? AND timestamp <= ? ORDER BY timestamp ASC");
        try {
            // The mask is 1 | 2 = 3. A row with flags 2 gives 2 & 3 = 2 and is left out, while
            // flags 4 gives 0 and is kept.
            query.bindLong(1, 1L | CustomIconUpdate.UPLOADED);
            // Both bounds are inclusive. When from is greater than to, no row matches and the list
            // comes back empty.
            query.bindLong(2, from);
            query.bindLong(3, to);
            int idx = ListFactory.getColumnIndex(query, "id");
            int resIdx = ListFactory.getColumnIndex(query, "icon_resource_name");
            int packIdx = ListFactory.getColumnIndex(query, "icon_package_name");
            int classIdx = ListFactory.getColumnIndex(query, "icon_class_name");
            int srcIdx = ListFactory.getColumnIndex(query, "source_ippn");
            int launchIdx = ListFactory.getColumnIndex(query, "launcher_ippn");
            int flagsIdx = ListFactory.getColumnIndex(query, "flags");
            int timeIdx = ListFactory.getColumnIndex(query, "timestamp");
            int itemIdx = ListFactory.getColumnIndex(query, "item_id");
            int typeIdx = ListFactory.getColumnIndex(query, "item_type");
            ArrayList<CustomIconRecord> list = new ArrayList<>();
            while (query.step()) {
                // The resource, package and class names may be null and are read as null. The two
                // icon pack names are read as text directly.
                list.add(new CustomIconRecord(query.getLong(idx),
                        new ComponentFolder((int) query.getLong(itemIdx), (int) query.getLong(typeIdx)),
                        query.isNull(resIdx) ? null : query.getText(resIdx),
                        query.isNull(packIdx) ? null : query.getText(packIdx),
                        query.isNull(classIdx) ? null : query.getText(classIdx),
                        query.getText(srcIdx), query.getText(launchIdx),
                        (int) query.getLong(flagsIdx), query.getLong(timeIdx)));
            }
            return list;
        } finally {
            query.close();
        }
    }
}
