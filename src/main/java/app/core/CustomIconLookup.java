package app.core;

/** Answers whether custom icons were picked from an icon pack, through the custom icon store. */
public final class CustomIconLookup {
    public final DatabaseHolder dao;

    public CustomIconLookup(DatabaseHolder dao) {
        this.dao = dao;
    }
}
