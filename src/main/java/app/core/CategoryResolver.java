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

    /** The stored App rows of a package for one user (serial), as the package's icon update reads them (ActivityListModel). */
    public java.util.List<AppIcon> loadIcons(String packageName, long serial) {
        return java.util.Arrays.asList(new AppIconDaoImpl(source).getForPackage(packageName, serial));
    }

    /** The icon blob of the App row id on connection (LauncherQueries 2), null when none is stored. */
    public byte[] queryIconBlob(Object connection, int id) {
        return (byte[]) new LauncherQueries(id, 2).invoke(connection);
    }

    /** The App table's DAO on the same database (LauncherWorker 0). */
    public AppDao resolve() {
        return new AppDao(source);
    }
}
