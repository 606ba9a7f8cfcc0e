package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stores one of the launcher's item lists (the model saving a list it changed): the Feed rows of the
 * list (its id and type) are replaced by its items in their order, each item an id and a type
 * (ComponentFolder) at item_index 0, 1, ... It runs as a write block on the store's database; the
 * list is read back the same way by LauncherQueries 8.
 */
public final class ItemListWriter implements Function1<Object, Object> {
    public final ShortcutResolver resolver;
    public final int listId;
    public final int listType;
    public final List items;

    public ItemListWriter(ShortcutResolver resolver, int listId, int listType, List items) {
        this.resolver = resolver;
        this.listId = listId;
        this.listType = listType;
        this.items = items;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection db = (SQLiteConnection) connection;
        SQLiteStatement delete = db.prepare("DELETE FROM Feed WHERE id = ? AND type = ?");
        try {
            delete.bindLong(1, listId);
            delete.bindLong(2, listType);
            delete.step();
        } finally {
            delete.close();
        }
        SQLiteStatement insert = db.prepare("INSERT INTO Feed (id, type, item_id, item_type, item_index) VALUES (?, ?, ?, ?, ?)");
        try {
            for (int i = 0; i < items.size(); i++) {
                ComponentFolder item = (ComponentFolder) items.get(i);
                insert.bindLong(1, listId);
                insert.bindLong(2, listType);
                insert.bindLong(3, item.id);
                insert.bindLong(4, item.type);
                insert.bindLong(5, i);
                insert.step();
                insert.reset();
            }
        } finally {
            insert.close();
        }
        return kotlin.Unit.INSTANCE;
    }
}
