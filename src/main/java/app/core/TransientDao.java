package app.core;

/**
 * The database's access object of the rows that a backup leaves out (Database.getDao09): the
 * backup clears them before it copies the database file.
 */
public interface TransientDao {
    void clear();
}
