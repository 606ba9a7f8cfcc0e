package app.core;

/**
 * The database's access object for app categories and their icons (Database.getDao13, Filters.keyStore):
 * the App table. Its queries run on {@link #source}, the database it was built on.
 */
public class CategoryResolver {
    public final BaseDatabase source;

    public CategoryResolver(BaseDatabase source) {
        this.source = source;
    }
}
