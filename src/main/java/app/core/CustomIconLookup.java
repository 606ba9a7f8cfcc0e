package app.core;

/** Answers whether a package has an App row whose flags have neither bit of 768 set (DatabaseTask 1). */
public final class CustomIconLookup {
    public final DatabaseHolder dao;

    public CustomIconLookup(DatabaseHolder dao) {
        this.dao = dao;
    }
}
