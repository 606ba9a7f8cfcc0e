package app.core;

/** The store of the apps' categories (a DI key that the drawer settings are built with). */
public interface AppCategoryRepository {
}
