package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Room's insert of a CustomIcon row (DatabaseHolder's executor): the record's item key, flags, the icon pack source,
 * the icon's package, resource and class, the launcher pack and the time. A record with id 0 gets a new id; one for
 * the same item and launcher pack as a stored one replaces it (the table's unique index).
 */
public final class CustomIconInsert extends EntityInsertAdapter<CustomIconRecord> {

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `CustomIcon` (`id`,`item_id`,`item_type`,`flags`,`source_ippn`,`icon_package_name`,"
                + "`icon_resource_name`,`launcher_ippn`,`timestamp`,`icon_class_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, CustomIconRecord record) {
        statement.bindLong(1, record.iconId);
        statement.bindLong(2, record.key.index);
        statement.bindLong(3, record.key.kind);
        statement.bindLong(4, record.flags);
        statement.bindText(5, record.sourceIppn);
        bindNullable(statement, 6, record.packageName);
        bindNullable(statement, 7, record.resourceName);
        statement.bindText(8, record.launcherIppn);
        statement.bindLong(9, record.timestamp);
        bindNullable(statement, 10, record.className);
    }

    /** Stores the record and answers its row id (DialogContinuation 19). */
    public Long apply(SQLiteConnection connection, CustomIconRecord record) {
        return insertAndReturnId(connection, record);
    }

    private static void bindNullable(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
