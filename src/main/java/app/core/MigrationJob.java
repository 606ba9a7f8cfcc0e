package app.core;

/**
 * What DialogAction's item migration works with: the factory of its item mapper, the database, the
 * user profiles and the app list loader (each cast to its type where it is used).
 */
public final class MigrationJob {
    public final Object mapperFactory;
    public final Object database;
    public final Object profiles;
    public final Object appLoader;

    public MigrationJob(Object mapperFactory, Object database, Object profiles, Object appLoader) {
        this.mapperFactory = mapperFactory;
        this.database = database;
        this.profiles = profiles;
        this.appLoader = appLoader;
    }
}
