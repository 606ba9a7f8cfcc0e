package app.core;

/**
 * The database's access object for stored icon colours (Database.colorDao): IconFactory runs its
 * colour lookup on {@link #database}, the database it was built on.
 */
public final class ColorDao {
    public final BaseDatabase database;

    public ColorDao(BaseDatabase database) {
        this.database = database;
    }
}
