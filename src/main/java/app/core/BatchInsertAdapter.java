/*
 * Room inserts message rows through this adapter: createQuery gives the statement with two
 * placeholders, and bind fills them from each entity before it runs.
 */
package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/** Room's insert adapter of a table; kind 14 inserts the rows of the messages table. */
public final class BatchInsertAdapter extends EntityInsertAdapter<Object> {
    public final int kind;

    public BatchInsertAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        // OR REPLACE overwrites a row whose unique key conflicts instead of failing the insert.
        return "INSERT OR REPLACE INTO `messages` (`trigger`,`text`) VALUES (?,?)";
    }

    @Override
    protected final void bind(SQLiteStatement statement, Object entity) {
        // Any other entity type throws ClassCastException here.
        MessageTable.ApproachListener message = (MessageTable.ApproachListener) entity;
        // SQLite's bind indices start at 1 and follow the column list's order: trigger, then text.
        statement.bindText(1, message.trigger);
        statement.bindText(2, message.text);
    }
}
