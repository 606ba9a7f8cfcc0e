package app.core;

/** The app drawer's sort order (a DI key that the drawer settings are built with). */
public interface SortOrderProvider {
}
