package app.core;

/** The database's access object for the stored app rows as the icon sync reads them (Database.appIconDao). */
public interface AppIconDao {
    /** Every row of the App table. */
    AppIcon[] getAll();
}
