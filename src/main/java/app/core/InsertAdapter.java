package app.core;

import androidx.room.EntityInsertAdapter;

/**
 * Room's insert adapter of one table (a DAO's writer) under the names that the DAO blocks call it by: each call
 * inserts through the connection that the database hands the block. The table and its columns are the subclass's
 * (createQuery and bind), given by whoever builds the DAO.
 */
public abstract class InsertAdapter<T> extends EntityInsertAdapter<T> {

    /** Inserts one row. */
    public final void bindOption(DatabaseAccess connection, T entity) {
        insert(connection, entity);
    }

    /** Inserts every row of entities. */
    public final void applyItems(DatabaseAccess connection, Iterable<? extends T> entities) {
        insert(connection, entities);
    }

    /** Inserts every row of entities. */
    public final void insertAll(DatabaseAccess connection, Iterable<? extends T> entities) {
        insert(connection, entities);
    }

    /** Inserts one row and returns its row id. */
    public final long loadIcon(DatabaseAccess connection, T entity) {
        return insertAndReturnId(connection, entity);
    }

    /** Inserts every row of entities (a DAO's save). */
    public final void save(DatabaseAccess connection, Iterable<? extends T> entities) {
        insert(connection, entities);
    }

    /** Inserts one row and returns its row id. */
    public final Long apply(DatabaseAccess connection, T entity) {
        return insertAndReturnId(connection, entity);
    }
}
