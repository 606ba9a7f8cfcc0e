package app.core;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * A row by its id (kind 4: the CustomIcon row that an app's row points at, AppIconLoader), or null when there is none;
 * its drawable's id is resolved from its resource name in its package.
 */
public final class IdQuery implements Function1<SQLiteConnection, Object> {
    public final int kind;
    public final Object id;

    public IdQuery(int kind, Object id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        BoundStatement query = ((DatabaseAccess) connection).compileStatement("SELECT * FROM CustomIcon WHERE id = ?");
        try {
            query.bindLong(1, ((Number) id).longValue());
            if (!query.step()) return null;
            int res = ListFactory.getColumnIndex(query, "icon_resource_name");
            int pack = ListFactory.getColumnIndex(query, "icon_package_name");
            int cls = ListFactory.getColumnIndex(query, "icon_class_name");
            CustomIconRecord record = new CustomIconRecord(query.getLong(ListFactory.getColumnIndex(query, "id")),
                    new ComponentFolder((int) query.getLong(ListFactory.getColumnIndex(query, "item_id")),
                            (int) query.getLong(ListFactory.getColumnIndex(query, "item_type"))),
                    query.isNull(res) ? null : query.getText(res), query.isNull(pack) ? null : query.getText(pack),
                    query.isNull(cls) ? null : query.getText(cls), query.getText(ListFactory.getColumnIndex(query, "source_ippn")),
                    query.getText(ListFactory.getColumnIndex(query, "launcher_ippn")),
                    (int) query.getLong(ListFactory.getColumnIndex(query, "flags")),
                    query.getLong(ListFactory.getColumnIndex(query, "timestamp")));
            // The drawable that the icon loader draws: the resource of that name in icon_package_name (0 when it is gone).
            if (record.packageName != null && record.resourceName != null) {
                try {
                    record.iconResId = ((android.content.Context) org.koin.java.KoinJavaComponent.get(android.content.Context.class))
                            .getPackageManager().getResourcesForApplication(record.packageName)
                            .getIdentifier(record.resourceName, "drawable", record.packageName);
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    record.iconResId = 0;
                }
            }
            return record;
        } finally {
            query.close();
        }
    }
}
