package app.core;

/** The type converters that a query object of the database holds; kind names their set. */
public final class DaoConverters {
    public final int kind;

    public DaoConverters(int kind) {
        this.kind = kind;
    }
}
