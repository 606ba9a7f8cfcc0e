package app.core;

import androidx.room.EntityDeleteOrUpdateAdapter;

/**
 * Room's update adapter of one table under the name that a DAO block calls it by: it updates the stored row of the
 * entity through the block's connection, or deletes it when the subclass's statement (createQuery and bind) is a
 * DELETE.
 */
public abstract class UpdateAdapter<T> extends EntityDeleteOrUpdateAdapter<T> {

    /** Updates the stored row of entity; returns the number of rows changed. */
    public final int updateScore(DatabaseAccess connection, T entity) {
        return handle(connection, entity);
    }

    /** Runs the statement (a DELETE) for the row of entity. */
    public final void remove(DatabaseAccess connection, T entity) {
        handle(connection, entity);
    }
}
