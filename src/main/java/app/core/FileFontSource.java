package app.core;

/** A font read from a file by its name, with the query it answers and its variant. */
public final class FileFontSource implements FontSource {
    public final String name;
    public final FontQuery query;
    public final FontVariant variant;

    public FileFontSource(String name, FontQuery query, FontVariant variant) {
        this.name = name;
        this.query = query;
        this.variant = variant;
    }
}
